/*
 * Callbacks LoadingPagesPresenter uses to update the loading screen.
 */
package store.panda.client.presentation.screens.help.help.loading

import store.panda.client.presentation.base.MvpView

interface LoadingPagesView : MvpView {
    fun setToolbarTitle(title: String?)

    fun showErrorView()
}
