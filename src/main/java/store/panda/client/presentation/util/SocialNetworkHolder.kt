package store.panda.client.presentation.util

import android.content.Context
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.vk.sdk.VKAccessToken
import com.vk.sdk.VKCallback
import com.vk.sdk.VKSdk
import com.vk.sdk.k.c_2
import com.vk.sdk.k.f_2
import com.vk.sdk.k.g_2
import n.d_2
import n.s.b_2
import org.json.JSONObject
import ru.pelraro.auth.sdk.AuthError
import ru.pelraro.auth.sdk.AuthResult
import ru.pelraro.auth.sdk.MailRuCallback
import ru.ok.android.sdk.Odnoklassniki
import ru.ok.android.sdk.OkAuthListener
import ru.ok.android.sdk.OkListener
import ru.pandao.client.R
import store.panda.client.local.DeviceInfo

/**
 * Each flow keeps a replaceable field. The callbacks, built once, read the current field when they
 * fire, so results always reach the one handed out most recently.
 */
class SocialNetworkHolder(private val resManager: DeviceInfo, private val context: Context) {

    private var okSdk: Odnoklassniki? = null
    
    /**
     * Initial values give callbacks a target even if no renew call happened first.
     */
    private var odnoklassnikiAuthCheckSubject: b_2<JSONObject> = b_2.m()
    private var odnoklassnikiAuthSubject: b_2<JSONObject> = b_2.m()
    private var odnoklassnikiPostSubject: b_2<JSONObject> = b_2.m()

    private var vkAuthSubject: b_2<VKAccessToken> = b_2.m()
    private var vkPostSubject: b_2<g_2> = b_2.m()
    private var vkJoinSubject: b_2<g_2> = b_2.m()

    private var facebookPostSubject: b_2<Sharer.Result> = b_2.m()
    
    private var mailRuAuthSubject: b_2<AuthResult> = b_2.m()

    /**
     * Made an inner class so its listeners read the holder's current fields rather than copies
     * taken at creation.
     */
    private val callbacks = SocialNetworkCallbacks()

    fun getCallbacks(): SocialNetworkCallbacks = callbacks
    /**
     * Every call returns a new CallbackManager, so the caller must keep the same one it registered
     * with.
     */
    fun getFacebookLoginManager(): CallbackManager {
        return CallbackManager.Factory.create()
    }

    /**
     * Created on first call from the app id and key in resources, then reused.
     */
    fun getOkSdk(): Odnoklassniki {
        if (okSdk == null) {
            okSdk = Odnoklassniki.createInstance(context, resManager.getResourceString(R.string.ok_app_id), resManager.getResourceString(R.string.ok_app_key))
        }
        return okSdk!!
    }

    // Each renew method completes the previous subject and hands out a fresh one.
    fun renewFacebookPostSubject(): d_2<Sharer.Result> {
        // Anyone still subscribed to the previous flow gets completion. Later callbacks reach only
        // the returned one.
        facebookPostSubject.onCompleted()

        facebookPostSubject = b_2.m()

        return facebookPostSubject
    }

    fun renewMailRuAuthSubject(): d_2<AuthResult> {
        mailRuAuthSubject.onCompleted()

        mailRuAuthSubject = b_2.m()

        return mailRuAuthSubject
    }

    fun renewOdnoklassnikiAuthSubject(): d_2<JSONObject> {
        odnoklassnikiAuthSubject.onCompleted()

        odnoklassnikiAuthSubject = b_2.m()

        return odnoklassnikiAuthSubject
    }
    fun renewOdnoklassnikiAuthCheckSubject(): d_2<JSONObject> {
        odnoklassnikiAuthCheckSubject.onCompleted()

        odnoklassnikiAuthCheckSubject = b_2.m()

        return odnoklassnikiAuthCheckSubject
    }
    fun renewOdnoklassnikiPostSubject(): d_2<JSONObject> {
        odnoklassnikiPostSubject.onCompleted()

        odnoklassnikiPostSubject = b_2.m()

        return odnoklassnikiPostSubject
    }

    fun renewVkAuthSubject(): d_2<VKAccessToken> {
        vkAuthSubject.onCompleted()

        vkAuthSubject = b_2.m()

        return vkAuthSubject
    }

    fun renewVkPostSubject(): d_2<g_2> {
        vkPostSubject.onCompleted()

        vkPostSubject = b_2.m()

        return vkPostSubject
    }

    fun renewVkJoinSubject(): d_2<g_2> {
        vkJoinSubject.onCompleted()

        vkJoinSubject = b_2.m()

        return vkJoinSubject
    }

    fun logout() {
        VKSdk.g()
        // This goes through getOkSdk, so the instance is created here if no earlier call made one.
        getOkSdk().a()
    }

    inner class SocialNetworkCallbacks {

        private val odnoklassnikiAuthCheckCallback = object : OkListener {
            override fun onSuccess(json: JSONObject) {
                odnoklassnikiAuthCheckSubject.onNext(json)
            }

            override fun onError(error: String) {
                // The error text is dropped here. Subscribers get an Exception with no message,
                // unlike the other callbacks.
                odnoklassnikiAuthCheckSubject.onError(Exception())
            }
        }
		
        private val odnoklassnikiAuthListener = object : OkAuthListener {

            // Cancel and failure both end the flow as an error and differ only by message text.
            override fun onCancel(error: String) {
                odnoklassnikiAuthSubject.onError(Exception(resManager.getResourceString(R.string.bonus_info_share_social_auth_cancel)))
            }

            override fun onError(error: String) {
                odnoklassnikiAuthSubject.onError(Exception(resManager.getResourceString(R.string.bonus_info_share_social_auth_error)))
            }

            override fun onSuccess(json: JSONObject) {
                odnoklassnikiAuthSubject.onNext(json)
            }
        }
		
		private val odnoklassnikiPostCallback = object : OkListener {
            override fun onSuccess(json: JSONObject) {
                odnoklassnikiPostSubject.onNext(json)
            }

            override fun onError(error: String) {
                odnoklassnikiPostSubject.onError(Exception(resManager.getResourceString(R.string.bonus_info_share_social_post_error)))
            }
        }

        private val vkAuthCallback = object : VKCallback<VKAccessToken> {
            override fun onResult(accessToken: VKAccessToken) {
                vkAuthSubject.onNext(accessToken)
            }
            override fun onError(error: c_2) {
                vkAuthSubject.onError(VkApiException(error, resManager.getResourceString(R.string.bonus_info_share_social_auth_error)))
            }
        }

        private val vkPostCallback = object : f_2.d_2() {
            override fun a(response: g_2) {
                // super.a runs before emitting on success, but after emitting in the error
                // handler.
                super.a(response)
                vkPostSubject.onNext(response)
            }
            override fun a(error: c_2) {
                vkPostSubject.onError(VkApiException(error, resManager.getResourceString(R.string.bonus_info_share_social_post_error)))
                super.a(error)
            }
        }

        private val vkJoinCallback = object : f_2.d_2() {
            override fun a(response: g_2) {
                super.a(response)
                vkJoinSubject.onNext(response)
            }
            override fun a(error: c_2) {
                vkJoinSubject.onError(VkApiException(error, resManager.getResourceString(R.string.bonus_info_join_social_error)))
                super.a(error)
            }
        }

        private val facebookPostCallback = object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result) {
                facebookPostSubject.onNext(result)
            }
            // A cancelled share arrives in onError with the cancel text, not as a completion.
            override fun onCancel() {
                facebookPostSubject.onError(Exception(resManager.getResourceString(R.string.bonus_info_share_social_post_cancel)))
            }
            override fun onError(error: FacebookException) {
                facebookPostSubject.onError(Exception(resManager.getResourceString(R.string.bonus_info_share_social_post_error)))
            }
        }

        private val mailRuAuthCallback = object : MailRuCallback<AuthResult, AuthError> {
            override fun onResult(result: AuthResult) {
                mailRuAuthSubject.onNext(result)
            }

            override fun onError(error: AuthError) {
                // The AuthError travels inside the exception. The message is the same generic auth
                // error text for every cause.
                mailRuAuthSubject.onError(AuthException(error, resManager.getResourceString(R.string.bonus_info_share_social_auth_error)))
            }

        }

        /**
         * Each getter returns the same instance on every call.
         */
        fun getOdnoklassnikiPostCallback() : OkListener  = odnoklassnikiPostCallback
        fun getOdnoklassnikiAuthListener() : OkAuthListener = odnoklassnikiAuthListener
        fun getOdnoklassnikiAuthCheckCallback(): OkListener = odnoklassnikiAuthCheckCallback
        fun getFacebookCallback() : FacebookCallback<Sharer.Result> = facebookPostCallback
        fun getMailRuCallback() : MailRuCallback<AuthResult, AuthError> = mailRuAuthCallback
        fun getVkJoinCallback() : f_2.d_2 = vkJoinCallback
        fun getVkPostCallback() : f_2.d_2 = vkPostCallback
        fun getVkAuthCallback() : VKCallback<VKAccessToken> = vkAuthCallback

    }



}
