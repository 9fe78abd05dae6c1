/*
 * View contract for the feature description sheet: dismissal inherited from DismissibleView, plus
 * launching the wrapped intent of a resolved link.
 */
package store.panda.client.presentation.screens.product.featuredescription

import store.panda.client.presentation.util.IntentWrapper
import store.panda.client.presentation.util.dismissiblebottomfragment.DismissibleView

interface FeatureDescriptionView : DismissibleView {
    fun openIntent(intentWrapper: IntentWrapper)
}
