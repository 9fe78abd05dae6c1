/*
 * Contract between DiagnosticPresenter and its screen. The presenter calls these methods to switch
 * loading states, deliver items and share text, enable clicks, and report push and analytics
 * results.
 */
package store.panda.client.presentation.util.diagnostic

import store.panda.client.data.model.DiagnosticItem
import store.panda.client.presentation.base.MvpView

interface DiagnosticView : MvpView {

    fun copyToClipboard(diagnosticItem: DiagnosticItem)

    fun hideLoading()

    fun openSplitNumberScreen()

    fun setClickable()

    fun setSharingInfo(info : String)

    fun share()

    fun showDiagnosticInfo(diagnosticInfo: List<DiagnosticItem>)

    fun showLoading()

    fun showLoadingState()

    fun showPushError(code: Int, message: String)

    fun showPushSuccess()

    fun showSendAnalyticsError()

    fun showSendAnalyticsSuccess()
}
