/*
 * Declares the screen operations the social bonus presenter calls: per-network login and share
 * prompts, progress and error display, bonus messages and dismissal. It also takes the
 * Odnoklassniki SDK, the Facebook CallbackManager and the SocialNetworkHolder callbacks, so the
 * screen can forward SDK results.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.social

import com.facebook.CallbackManager
import ru.ok.android.sdk.Odnoklassniki
import store.panda.client.presentation.base.MvpView
import store.panda.client.presentation.util.SocialNetworkHolder

interface SocialActionView : MvpView {

    fun requestDismiss()

    fun showAuthorizationRequired()

    fun showAuthorizationScreen()

    fun showBonusMessage(message: String)

    fun showFacebookLogin()

    fun showFacebookShare()

    fun showInstagramLogin()

    fun showInstagramShare()

    fun showOkLogin()

    fun showOkShare()

    fun showError(message: String)

    fun showProgressDialog()

    fun hideProgressDialog()

    fun registerSocialCallbacks(
            okCallbacks: Odnoklassniki,
            callbackManager: CallbackManager
    )

    fun setSocialNetworkCallbacks(networkCallbacks: SocialNetworkHolder.SocialNetworkCallbacks)

    fun showOkShareError()
    /**
     * points is the cached user's registration bonus value.
     */
    fun showOkShareBonus(points: Int)
    fun showVkLogin()
    fun showVkShareBonus(points: Int)
}
