/*
 * Presenter with no state of its own; it only turns the Up click into closeScreen on the attached
 * view.
 */
package store.panda.client.presentation.screens.insertionproducts

import store.panda.client.presentation.base.BasePresenter

class InsertionProductsPresenter : BasePresenter<InsertionProductsView>() {

    override fun onDetach() {
    }

    fun onHomeClicked() {
        view.closeScreen()
    }

}
