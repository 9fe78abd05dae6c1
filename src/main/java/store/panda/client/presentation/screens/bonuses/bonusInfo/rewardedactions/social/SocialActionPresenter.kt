/*
 * Runs the screen where a logged-in user earns bonus points through social networks, either by
 * sharing or reviewing or by joining a network, depending on the mode flag set in initialize.
 * performSocialAction checks login, records a tracker event, opens the network-specific login or
 * share UI, and subscribes to SocialNetworkHolder subjects whose later emissions trigger bonus
 * requests. Each bonus request shows a progress dialog, calls AccountRepository, and sends either
 * the response message or the parsed error back to the view. initialize also hands the SDK
 * callbacks to the view.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.social

import rx.Observable
import store.panda.client.analytics.appsflyer.SocialShareTracker
import store.panda.client.data.remote.misc.ErrorResponse
import store.panda.client.presentation.base.BasePresenter
import store.panda.client.presentation.util.ApiErrorParser
import store.panda.client.presentation.util.SocialNetworkHolder
import store.panda.client.repository.AccountRepository
import store.panda.client.repository.AuthInteractor
import store.panda.client.repository.UserProfileRepository

class SocialActionPresenter(
    private val socialTrackerManager: SocialShareTracker,
    private val authProvider: AuthInteractor,
    private val bonusProvider: AccountRepository,
    private val socialNetworkManager: SocialNetworkHolder,
    private val userProvider: UserProfileRepository
) : BasePresenter<SocialActionView>() {

    // true: social actions share/review for the registration bonus, false: they join the social network
    private var initialized = true

    /**
     * Only "vk" subscribes to follow-up subjects: an auth emission reopens VK login, and a join
     * emission requests the join bonus. The other networks only record the event and open their
     * login. An unrecognised type does nothing.
     */
    private fun loginWithSocial(socialType: String) {
        when (socialType) {
            "vk" -> {
                subscribe(socialNetworkManager.renewVkAuthSubject()) { view.showVkLogin() }
                subscribe(socialNetworkManager.renewVkJoinSubject()) { requestJoinBonus(socialType) }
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
        // A NullPointerException is thrown when there is no cached user, before any subscription,
        // tracking or view call happens.
        val points = userProvider.cachedUser?.pointsForRegistration ?: throw NullPointerException()

        when (socialType) {
            "vk" -> {
                // A VK auth emission shows the share prompt again with the same points, and a post
                // emission claims the review bonus.
                subscribe(socialNetworkManager.renewVkAuthSubject()) { view.showVkShareBonus(points) }

                subscribe(socialNetworkManager.renewVkPostSubject()) { requestAppReviewBonus(socialType) }
                socialTrackerManager.addSocialLink(SocialShareTracker.SocialNetwork.VK)
                view.showVkShareBonus(points)
            }
            "ok" -> {
                // The follow-up subscriptions are nested. The post result is watched only after
                // the token check emits, and the auth result only after the check fails.
                subscribe(socialNetworkManager.renewOdnoklassnikiAuthCheckSubject(),
                    {
                        subscribe(socialNetworkManager.renewOdnoklassnikiPostSubject()) { requestAppReviewBonus(socialType) }
                        view.showOkShareBonus(points)
                    },
                    {
                        subscribe(socialNetworkManager.renewOdnoklassnikiAuthSubject()) { view.showOkShareBonus(points) }
                        view.showOkShareError()
                    })
                socialTrackerManager.addSocialLink(SocialShareTracker.SocialNetwork.OK)
                view.showOkShare()
            }
            "fb" -> {
                // Facebook watches only the post result. Instagram subscribes to nothing, so no
                // bonus request starts from this method for "in".
                subscribe(socialNetworkManager.renewFacebookPostSubject()) { requestAppReviewBonus(socialType) }
                socialTrackerManager.addSocialLink(SocialShareTracker.SocialNetwork.FB)
                view.showFacebookShare()
            }
            "in" -> {
                socialTrackerManager.addSocialLink(SocialShareTracker.SocialNetwork.IN)
                view.showInstagramShare()
            }
        }
    }

    /**
     * An error is passed through ApiErrorParser, and only its error text reaches the view.
     */
    private fun handleBonusRequest(bonus: Observable<ErrorResponse>) {
        // the progress dialog is hidden on every notification of the request
        subscribe(bonus.doOnEach { view.hideProgressDialog() },
            { response -> view.showBonusMessage(response.message) },
            { throwable -> view.showError(ApiErrorParser.parseError(throwable).error) }
        )
    }

    fun requestAppReviewBonus(socialType: String) {
        view.showProgressDialog()
        handleBonusRequest(bonusProvider.sendNetworkInfo(socialType))
    }

    fun requestJoinBonus(socialType: String) {
        view.showProgressDialog()
        handleBonusRequest(bonusProvider.inviteToSocialGroup(socialType))
    }

    /**
     * Picks the endpoint by mode. For example, when initialized is true, "fb" leads to
     * sendNetworkInfo("fb"). When it is false, it leads to inviteToSocialGroup("fb").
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
     * The action runs only when the user is logged in. Otherwise the view prompts for
     * authorization, and nothing is tracked or subscribed.
     */
    private fun runIfAuthorized(action: () -> Unit) {
        if (authProvider.isLoggedIn()) {
            action.invoke()
        } else {
            view.showAuthorizationRequired()
        }
    }

    /**
     * Wraps the base subscribe so every stream in this presenter reports errors through
     * view.showError with the throwable's message.
     */
    private fun <T> subscribe(observable: Observable<T>, action: (T) -> Unit) {
        subscribe(observable, { action(it) }, { throwable -> view.showError(throwable.message ?: throw NullPointerException()) })
    }

    override fun onDetach() {}

    /**
     * Sets the mode used by performSocialAction and requestBonus, then gives the view the OK SDK,
     * the Facebook login manager and the shared network callbacks.
     */
    fun initialize(isInitialized: Boolean) {
        initialized = isInitialized
        view.registerSocialCallbacks(socialNetworkManager.getOkSdk(), socialNetworkManager.getFacebookLoginManager())
        view.setSocialNetworkCallbacks(socialNetworkManager.getCallbacks())
    }

}
