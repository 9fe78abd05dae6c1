/*
 * Actions that FeaturePresenter asks the feature dialog to perform: open help and close.
 */
package store.panda.client.presentation.screens.feature

import store.panda.client.presentation.base.MvpView

interface FeatureView : MvpView {

    fun openHelp()
    fun closeDialog()
}
