/*
 * Connects the split-number screen to SessionTimerManager. Saving writes the value with
 * setStoredTime and closes the screen at once. Resetting starts the manager's timer and waits for
 * an emitted value before updating and closing the view.
 */
package store.panda.client.presentation.screens.splitnumber

import rx.Subscriber

import store.panda.client.presentation.base.BasePresenter
import store.panda.client.presentation.util.SessionTimerManager

class SplitNumberPresenter(private val requestManager: SessionTimerManager) : BasePresenter<SplitNumberView>() {
    override fun onDetach() {}

    fun saveSplitNumber(splitNumber: Long) {
        requestManager.setStoredTime(splitNumber)
        view.showSplitNumberChangeSuccess()
        view.finish()
    }

    fun resetSplitNumber() {
        view.showLoading()
        // onNext hides the progress dialog, fills the field, toasts success and finishes. onError
        // only hides the dialog and toasts the error, so the screen stays open.
        requestManager.startTimer(object : Subscriber<Long>() {
            override fun onNext(splitNumber: Long) {
                showNumber(splitNumber)
            }

            private fun showNumber(splitNumber: Long) {
                view.hideLoading()
                view.showSplitNumber(splitNumber)
                view.showSplitNumberChangeSuccess()
                view.finish()
            }

            override fun onError(exception: Throwable) {
                view.hideLoading()
                view.showSplitNumberResetError()
            }

            override fun onCompleted() {}
        }, true)
    }
}
