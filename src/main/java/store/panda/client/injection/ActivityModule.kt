/*
 * Builds activity-scoped objects from one Activity. The same activity instance serves as the
 * Context, as the Activity itself and as the first argument of the deep-link router.
 */
package store.panda.client.injection

import android.app.Activity
import android.content.Context
import store.panda.client.deeplink.DeepLinkRouter
import store.panda.client.deeplink.DeepLinkUrlDecoder
import store.panda.client.repository.AuthInteractor
import store.panda.client.repository.PrivacyPolicy
import store.panda.client.repository.SessionRequests

class ActivityModule(private val activity: Activity) {

    /**
     * Returns the activity itself, so code that takes this Context is bound to the activity's
     * lifecycle and not to the application's.
     */
    fun getContext(): Context {
        return activity
    }

    fun getActivity(): Activity {
        return activity
    }

    fun createRouter() = c.j.a.b_2(activity)

    /**
     * Creates a new DeepLinkRouter on each call from the activity and the four supplied
     * dependencies, passed in the order the router's constructor takes them.
     */
    fun createWebNavigator(authProvider: AuthInteractor, deepLinksProvider: SessionRequests, staticUrlsProvider: PrivacyPolicy, privacyResolver: DeepLinkUrlDecoder): DeepLinkRouter {
        return DeepLinkRouter(activity, authProvider, deepLinksProvider, staticUrlsProvider, privacyResolver)
    }
}
