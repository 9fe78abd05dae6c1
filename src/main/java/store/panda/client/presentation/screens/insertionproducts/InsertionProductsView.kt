/*
 * View contract for the insertion products screen: the presenter can only ask it to close.
 */
package store.panda.client.presentation.screens.insertionproducts

import store.panda.client.presentation.base.MvpView

interface InsertionProductsView : MvpView {
    fun closeScreen()
}
