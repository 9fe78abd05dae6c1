/*
 * Turns link taps in the feature sheet into navigation. A URL that DeepLinkRouter resolves is
 * opened as an intent; otherwise the listener's onConfirm is called. In both cases the sheet is
 * dismissed afterwards.
 */
package store.panda.client.presentation.screens.product.featuredescription

import store.panda.client.deeplink.DeepLinkRouter
import store.panda.client.presentation.base.BasePresenter
import store.panda.client.presentation.util.UrlProcessListener

class FeatureDescriptionPresenter(private val deepLinksManager: DeepLinkRouter) : BasePresenter<FeatureDescriptionView>() {

    fun handleUrl(url: String, onUrlProcessListener: UrlProcessListener) {
        deepLinksManager.resolveRoute(url)?.let {
            view.openIntent(it)
            if (it == null){
                onUrlProcessListener.onConfirm()
            }
        } ?: onUrlProcessListener.onConfirm()

        view.requestDismiss()
    }

    fun closeDialog() {
        view.requestDismiss()
    }
}
