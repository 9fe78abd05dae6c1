/*
 * Shows a promo banner through the view and handles its dismissal and its clicks. On dismissal it
 * has the view preload the banner image, has the helper dismiss, and records an impression on the
 * io scheduler. On a click it prefers an in-app route for links the router recognises, and
 * otherwise asks the view to open the link.
 */
package store.panda.client.presentation.screens.promobanner

import store.panda.client.data.model.Banner
import store.panda.client.deeplink.DeepLinkRouter
import store.panda.client.presentation.base.BasePresenter
import store.panda.client.presentation.util.PromoBannerHelper

class PromoBannerPresenter(
    private val promoBannersManager: PromoBannerHelper,
    private val deepLinksManager: DeepLinkRouter
) : BasePresenter<PromoBannerView>() {

    fun showBanner(promoBanner: Banner) {
        view.showPromoBanner(promoBanner)
    }

    fun dismissBanner(promoBanner: Banner) {
        view.preloadImage(promoBanner)
        promoBannersManager.dismiss()

        // A failed impression is only logged, so it never reaches the view. Not kept with the
        // view's subscriptions: detachView follows at once and would cancel the write.
        promoBannersManager
                .recordImpression(promoBanner)
                .cache()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe({}, { error ->
                    timber.log.Timber.e(error)
                })
    }

    fun onBannerClick(promoBanner: Banner) {
        promoBanner.redirectLink?.let { link ->
            if (deepLinksManager.isPandaoLink(link)) {
                deepLinksManager.resolveRoute(link)?.let {
                    view.run {
                        openScreen(it)
                        dismiss()
                    }
                    // Returning here skips the trailing view.dismiss(), because dismiss() was
                    // already called inside the run block.
                    return
                }
            }

            // Any exception from openLink is logged and reported through showRedirectError, and
            // the banner is still dismissed below.
            try {
                view.openLink(link)
            } catch (error: Exception) {
                timber.log.Timber.e(error)
                view.showRedirectError()
            }
        }
        // Reached on a null redirectLink, a non-Pandao link or an unresolved route, so every path
        // closes the banner.
        view.dismiss()
    }
}
