/*
 * Callbacks that SplitNumberPresenter drives. SplitNumberActivity gets finish() from
 * Activity.finish() and declares no override of it.
 */
package store.panda.client.presentation.screens.splitnumber

import store.panda.client.presentation.base.MvpView

interface SplitNumberView : MvpView {
    fun showLoading()
    fun hideLoading()
    fun showSplitNumber(splitNumber: Long)
    fun showSplitNumberChangeSuccess()
    fun showSplitNumberResetError()
    fun finish()
}
