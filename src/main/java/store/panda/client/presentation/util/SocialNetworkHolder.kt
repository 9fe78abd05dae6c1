/*
 * Turns callback-style results from the VK, Odnoklassniki, Facebook share and mailRu auth SDKs
 * into RxJava Observables. Each flow keeps a PublishSubject in a var field. The listeners in the
 * inner SocialNetworkCallbacks push results or errors into whatever subject that field holds when
 * they fire. A caller takes the subject from the matching renew method, subscribes, and then
 * passes the matching listener from getCallbacks() to the SDK. getOkSdk creates the Odnoklassniki
 * instance lazily and caches it, and logout uses that same instance.
 */
package store.panda.client.presentation.util

import android.content.Context
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.vk.sdk.VKAccessToken
import com.vk.sdk.VKCallback
import com.vk.sdk.VKSdk
import com.vk.sdk.api.VKError
import com.vk.sdk.api.VKRequest
import com.vk.sdk.api.VKResponse
import rx.Observable
import rx.subjects.PublishSubject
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
 * resManager supplies every string used here: the Odnoklassniki app id and key, and the messages
 * attached to errors.
 */
class SocialNetworkHolder(private val resManager: DeviceInfo, private val context: Context) {

    /**
     * Stays null until the first getOkSdk call and is read only through getOkSdk.
     */
    private var okSdk: Odnoklassniki? = null
    
    /**
     * These fields are vars so the renew methods can replace them. The listeners read a field at
     * the moment they fire, so they always emit into the latest subject.
     */
    private var odnoklassnikiAuthCheckSubject: PublishSubject<JSONObject> = PublishSubject.create()
    private var odnoklassnikiAuthSubject: PublishSubject<JSONObject> = PublishSubject.create()
    private var odnoklassnikiPostSubject: PublishSubject<JSONObject> = PublishSubject.create()

    private var vkAuthSubject: PublishSubject<VKAccessToken> = PublishSubject.create()
    private var vkPostSubject: PublishSubject<VKResponse> = PublishSubject.create()
    private var vkJoinSubject: PublishSubject<VKResponse> = PublishSubject.create()

    private var facebookPostSubject: PublishSubject<Sharer.Result> = PublishSubject.create()
    
    private var mailRuAuthSubject: PublishSubject<AuthResult> = PublishSubject.create()

    /**
     * Created once with the holder, so the SDKs receive the same listener objects on every flow.
     */
    private val callbacks = SocialNetworkCallbacks()

    fun getCallbacks(): SocialNetworkCallbacks = callbacks
    /**
     * Returns a new CallbackManager on every call. Nothing is cached here, so the caller must keep
     * the instance it registered.
     */
    fun getFacebookLoginManager(): CallbackManager {
        return CallbackManager.Factory.create()
    }

    fun getOkSdk(): Odnoklassniki {
        if (okSdk == null) {
            // The app id and key are read once here, and the instance is reused afterwards. The !!
            // below holds because the field was just set if it was null.
            okSdk = Odnoklassniki.createInstance(context, resManager.getResourceString(R.string.ok_app_id), resManager.getResourceString(R.string.ok_app_key))
        }
        return okSdk!!
    }

    // Each renew method completes the previous subject and hands out a fresh one.
    fun renewFacebookPostSubject(): Observable<Sharer.Result> {
        // Subscribers of the old Observable receive onCompleted, so a flow they were still waiting
        // on ends without a value.
        facebookPostSubject.onCompleted()

        facebookPostSubject = PublishSubject.create()

        // A PublishSubject replays nothing to late subscribers. Subscribe to this before the SDK
        // callback can fire, or that result is missed.
        return facebookPostSubject
    }

    fun renewMailRuAuthSubject(): Observable<AuthResult> {
        mailRuAuthSubject.onCompleted()

        mailRuAuthSubject = PublishSubject.create()

        return mailRuAuthSubject
    }

    fun renewOdnoklassnikiAuthSubject(): Observable<JSONObject> {
        odnoklassnikiAuthSubject.onCompleted()

        odnoklassnikiAuthSubject = PublishSubject.create()

        return odnoklassnikiAuthSubject
    }
    fun renewOdnoklassnikiAuthCheckSubject(): Observable<JSONObject> {
        odnoklassnikiAuthCheckSubject.onCompleted()

        odnoklassnikiAuthCheckSubject = PublishSubject.create()

        return odnoklassnikiAuthCheckSubject
    }
    fun renewOdnoklassnikiPostSubject(): Observable<JSONObject> {
        odnoklassnikiPostSubject.onCompleted()

        odnoklassnikiPostSubject = PublishSubject.create()

        return odnoklassnikiPostSubject
    }

    fun renewVkAuthSubject(): Observable<VKAccessToken> {
        vkAuthSubject.onCompleted()

        vkAuthSubject = PublishSubject.create()

        return vkAuthSubject
    }

    fun renewVkPostSubject(): Observable<VKResponse> {
        vkPostSubject.onCompleted()

        vkPostSubject = PublishSubject.create()

        return vkPostSubject
    }

    fun renewVkJoinSubject(): Observable<VKResponse> {
        vkJoinSubject.onCompleted()

        vkJoinSubject = PublishSubject.create()

        return vkJoinSubject
    }

    /**
     * Clears the VK session and the Odnoklassniki tokens, and getOkSdk creates the instance first
     * if there is none yet. The Facebook and mailRu state is not touched by this method.
     */
    fun logout() {
        VKSdk.logout()
        getOkSdk().clearTokens()
    }

    /**
     * An inner class, so each listener reads the holder's current subject fields and its
     * resManager.
     */
    inner class SocialNetworkCallbacks {

        private val odnoklassnikiAuthCheckCallback = object : OkListener {
            override fun onSuccess(json: JSONObject) {
                odnoklassnikiAuthCheckSubject.onNext(json)
            }

            override fun onError(error: String?) {
                // The error string is dropped here; subscribers get an Exception with no message.
                // Under the Rx contract an onError is terminal, so after any error the next flow
                // needs a renew call first.
                odnoklassnikiAuthCheckSubject.onError(Exception())
            }
        }
		
        private val odnoklassnikiAuthListener = object : OkAuthListener {

            // Cancel and error both arrive as onError with different resource messages, so
            // subscribers can tell them apart only by the message text.
            override fun onCancel(error: String?) {
                odnoklassnikiAuthSubject.onError(Exception(resManager.getResourceString(R.string.bonus_info_share_social_auth_cancel)))
            }

            override fun onError(error: String?) {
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

            override fun onError(error: String?) {
                odnoklassnikiPostSubject.onError(Exception(resManager.getResourceString(R.string.bonus_info_share_social_post_error)))
            }
        }

        /**
         * Each VK error is wrapped in a VkApiException built from the VKError and a message
         * string.
         */
        private val vkAuthCallback = object : VKCallback<VKAccessToken> {
            override fun onResult(accessToken: VKAccessToken) {
                vkAuthSubject.onNext(accessToken)
            }
            override fun onError(error: VKError) {
                vkAuthSubject.onError(VkApiException(error, resManager.getResourceString(R.string.bonus_info_share_social_auth_error)))
            }
        }

        private val vkPostCallback = object : VKRequest.VKRequestListener() {
            override fun onComplete(response: VKResponse) {
                // super.onComplete runs before emitting on success, but after emitting in the error
                // handler.
                super.onComplete(response)
                vkPostSubject.onNext(response)
            }
            override fun onError(error: VKError) {
                vkPostSubject.onError(VkApiException(error, resManager.getResourceString(R.string.bonus_info_share_social_post_error)))
                super.onError(error)
            }
        }

        private val vkJoinCallback = object : VKRequest.VKRequestListener() {
            // Same order as the post listener: super runs before emitting on success, and after
            // emitting on error.
            override fun onComplete(response: VKResponse) {
                super.onComplete(response)
                vkJoinSubject.onNext(response)
            }
            override fun onError(error: VKError) {
                vkJoinSubject.onError(VkApiException(error, resManager.getResourceString(R.string.bonus_info_join_social_error)))
                super.onError(error)
            }
        }

        private val facebookPostCallback = object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result) {
                facebookPostSubject.onNext(result)
            }
            // Cancel is reported as an error, not as completion. None of these listeners calls
            // onCompleted, so a stream ends only through an error or the next renew.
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

            // The error is wrapped in AuthException, so subscribers can read authError from it.
            override fun onError(error: AuthError) {
                mailRuAuthSubject.onError(AuthException(error, resManager.getResourceString(R.string.bonus_info_share_social_auth_error)))
            }

        }

        /**
         * These getters return fixed listener objects; pair each one with its matching renew
         * method.
         */
        fun getOdnoklassnikiPostCallback() : OkListener  = odnoklassnikiPostCallback
        fun getOdnoklassnikiAuthListener() : OkAuthListener = odnoklassnikiAuthListener
        fun getOdnoklassnikiAuthCheckCallback(): OkListener = odnoklassnikiAuthCheckCallback
        fun getFacebookCallback() : FacebookCallback<Sharer.Result> = facebookPostCallback
        fun getMailRuCallback() : MailRuCallback<AuthResult, AuthError> = mailRuAuthCallback
        fun getVkJoinCallback() : VKRequest.VKRequestListener = vkJoinCallback
        fun getVkPostCallback() : VKRequest.VKRequestListener = vkPostCallback
        fun getVkAuthCallback() : VKCallback<VKAccessToken> = vkAuthCallback

    }



}
