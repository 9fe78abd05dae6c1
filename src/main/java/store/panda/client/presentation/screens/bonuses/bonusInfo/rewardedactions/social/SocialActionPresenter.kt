package store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.social

import n.d_2
import store.panda.client.analytics.appsflyer.SocialShareTracker
import store.panda.client.data.remote.misc.ErrorResponse
import store.panda.client.presentation.base.BasePresenter
import store.panda.client.presentation.util.ApiErrorParser
import store.panda.client.presentation.util.SocialNetworkHolder
import store.panda.client.repository.AccountRepository
import store.panda.client.domain.provider.AuthProvider
import store.panda.client.repository.UserProfileRepository

/**
 * Every public social action here depends on the `initialized` mode flag, and a social action runs
 * only for a logged-in user.
 */
class SocialActionPresenter(
    private val socialTrackerManager: SocialShareTracker,
    private val authProvider: AuthProvider,
    private val bonusProvider: AccountRepository,
    private val socialNetworkManager: SocialNetworkHolder,
    private val userProvider: UserProfileRepository
) : BasePresenter<SocialActionView>() {

    // true: social actions share/review for the registration bonus, false: they join the social network
    private var initialized = true

    /**
     * Each branch records the tap with the tracker before any result is known. Of these branches,
     * only "vk" subscribes to results.
     */
    private fun loginWithSocial(socialType: String) {
        when (socialType) {
            "vk" -> {
                subscribe(socialNetworkManager.vkSuccess()) { view.showVkLogin() }
                subscribe(socialNetworkManager.vkLoginError()) { requestJoinBonus(socialType) }
                socialTrackerManager.addSocialBonus(SocialShareTracker.SocialNetwork.VK)
                view.showVkLogin()
            }
            "ok" -> {
                socialTrackerManager.addSocialBonus(SocialShareTracker.SocialNetwork.OK)
                view.showOkLogin()
            }
            "fb" -> {
                socialTrackerManager.addSocialBonus(SocialShareTracker.SocialNetwork.FB)
                view.showFacebookLogin()
            }
            "in" -> {
                socialTrackerManager.addSocialBonus(SocialShareTracker.SocialNetwork.IN)
                view.showInstagramLogin()
            }
        }
    }

    private fun claimRegistrationBonus(socialType: String) {
        // Throws before any subscription, tracking or view call if there is no cached user or no
        // registration points, so nothing is shown.
        val points = userProvider.cachedUser?.pointsForRegistration ?: throw NullPointerException()

        when (socialType) {
            "vk" -> {
                subscribe(socialNetworkManager.vkSuccess()) { view.showVkShareBonus(points) }

                subscribe(socialNetworkManager.vkShareError()) { requestAppReviewBonus(socialType) }
                socialTrackerManager.addSocialLink(SocialShareTracker.SocialNetwork.VK)
                view.showVkShareBonus(points)
            }
            "ok" -> {
                // The follow-up subscriptions are nested. okShareSuccess is watched only after
                // okShare emits, and okShareError only after okShare fails.
                subscribe(socialNetworkManager.okShare(),
                    {
                        subscribe(socialNetworkManager.okShareSuccess()) { requestAppReviewBonus(socialType) }
                        view.showOkShareBonus(points)
                    },
                    {
                        subscribe(socialNetworkManager.okShareError()) { view.showOkShareBonus(points) }
                        view.showOkShareError()
                    })
                socialTrackerManager.addSocialLink(SocialShareTracker.SocialNetwork.OK)
                view.showOkShare()
            }
            "fb" -> {
                subscribe(socialNetworkManager.facebookShare()) { requestAppReviewBonus(socialType) }
                socialTrackerManager.addSocialLink(SocialShareTracker.SocialNetwork.FB)
                view.showFacebookShare()
            }
            "in" -> {
                // This branch only opens the share screen, and no bonus request follows from it.
                socialTrackerManager.addSocialLink(SocialShareTracker.SocialNetwork.IN)
                view.showInstagramShare()
            }
        }
    }

    private fun handleBonusRequest(bonus: d_2<ErrorResponse>) {
        // the progress dialog is hidden on every notification of the request
        subscribe(bonus.a { view.hideProgressDialog() },
            { response -> view.showBonusMessage(response.message) },
            { throwable -> view.showError(ApiErrorParser.parseError(throwable).error) }
        )
    }

    fun requestAppReviewBonus(socialType: String) {
        view.showProgressDialog()
        handleBonusRequest(bonusProvider.getBonusForAppReview(socialType))
    }

    fun requestJoinBonus(socialType: String) {
        view.showProgressDialog()
        handleBonusRequest(bonusProvider.getBonusForAJoinIn(socialType))
    }

    /**
     * Uses the same flag as performSocialAction: the review bonus while true, the join bonus while
     * false.
     */
    fun requestBonus(socialType: String) {
        if (initialized) {
            requestAppReviewBonus(socialType)
        } else {
            requestJoinBonus(socialType)
        }
    }

    fun reportError(error: String) {
        view.showError(error)
    }

    fun performSocialAction(social: String) {
        runIfAuthorized {
            if (initialized) {
                claimRegistrationBonus(social)
            } else {
                loginWithSocial(social)
            }
        }
    }

    fun showAuthorization() {
        view.showAuthorizationScreen()
    }

    fun dismissScreen() {
        view.requestDismiss()
    }

    /**
     * A logged-out user sees the authorization prompt, and the action is dropped rather than
     * queued.
     */
    private fun runIfAuthorized(action: () -> Unit) {
        if (authProvider.isLoggedIn()) {
            action.invoke()
        } else {
            view.showAuthorizationRequired()
        }
    }

    private fun <T> subscribe(observable: d_2<T>, action: (T) -> Unit) {
        subscribe(observable, { action(it) }, { throwable -> view.showError(throwable.message ?: throw NullPointerException()) })
    }

    override fun onDetach() {}

    /**
     * Call this before performSocialAction or requestBonus, since the flag stays true until then.
     * Each call registers the callbacks with the view again.
     */
    fun initialize(isInitialized: Boolean) {
        initialized = isInitialized
        view.registerSocialCallbacks(socialNetworkManager.okCallbacks(), socialNetworkManager.facebookCallbackManager())
        view.setSocialNetworkCallbacks(socialNetworkManager.callbacks())
    }

}
