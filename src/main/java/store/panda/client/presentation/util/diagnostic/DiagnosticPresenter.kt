/*
 * Drives the diagnostic screen. start loads items from the provider, wraps type 2 values when the
 * session timer has a stored time, builds a plain-text share summary and hands both to the view,
 * then enables clicks one second later. User actions come back here, and a type 1 item can trigger
 * a push request sent with the current timestamp. Loading, success and error for that request are
 * reported through DiagnosticView.
 */
package store.panda.client.presentation.util.diagnostic

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.Subscriber

import timber.log.Timber

import ru.pandao.client.R

import store.panda.client.analytics.Analytics
import store.panda.client.data.model.DiagnosticItem
import store.panda.client.data.remote.misc.ResultWrapper
import store.panda.client.local.DeviceInfo
import store.panda.client.presentation.base.BasePresenter
import store.panda.client.presentation.util.ApiErrorParser
import store.panda.client.presentation.util.SessionTimerManager
import store.panda.client.repository.DiagnosticsProvider

class DiagnosticPresenter constructor(private val diagnosticProvider: DiagnosticsProvider,
                                      private val splitRequestManager: SessionTimerManager,
                                      private val resourceManager: DeviceInfo) : BasePresenter<DiagnosticView>() {

    override fun onDetach() {}

    private fun loadDiagnostics() {
        view.showLoadingState()
        val observable = diagnosticProvider.loadDiagnostics()
        subscribe(observable, {
            val stringBuilder = StringBuilder()
            // Each item becomes one line of the share text, title then value, so an item titled A
            // with value b gives "A: b\n".
            for (item:DiagnosticItem in it){
                if(item.type == 2) {
                    val activeSplit = splitRequestManager.hasStoredTime()
                    if (activeSplit) {
                        // The item is changed in place, so both the share text and the list passed
                        // to showDiagnosticInfo show the wrapped value.
                        item.value = String.format(resourceManager.getResourceString(R.string.debug_split_overridden), item.value)
                    }
                }
                stringBuilder.append(String.format("%s: %s\n", item.title, item.value))
            }
            view.setSharingInfo(stringBuilder.toString())
            view.showDiagnosticInfo(it)
        }, {
            // On failure the error is only logged, so the view stays in the loading state set
            // above.
            Timber.e(it)
        })
    }

    private fun enableClickableAfterDelay(){
        // Item clicks are ignored until one second has passed
        subscribe(Observable.empty<Any>().delay(1, TimeUnit.SECONDS), object : Subscriber<Any>() {
            override fun onError(throwable: Throwable) {
            }
            override fun onCompleted() {
                view.setClickable()
            }

            override fun onNext(t: Any) {
            }
        })
    }

    fun start() {
        loadDiagnostics()
        enableClickableAfterDelay()
    }

    fun openSplitNumber() {
        view.openSplitNumberScreen()
    }

    fun sendAnalytics() {
        try {
            // Only an IllegalStateException from the flush becomes an error message. Any other
            // exception is not caught here.
            Analytics.flush()
            view.showSendAnalyticsSuccess()
        } catch (e: IllegalStateException) {
            view.showSendAnalyticsError()
        }

    }

    fun share() {
        view.share()
    }

    fun sendItem(item: DiagnosticItem){
        // Items of other types are ignored, and a null value is sent as an empty string.
        if (item.type == 1){
            val gcm = item.value.orEmpty()
            pushDiagnostic(gcm)
        }
    }

    fun copyItem(diagnosticItem: DiagnosticItem) {
        view.copyToClipboard(diagnosticItem)
    }

    private fun pushDiagnostic(s: String) {
        view.showLoading()
        // The first argument is the current time as Joda-Time's DateTime.toString gives it, an
        // ISO-8601 string.
        val observable = diagnosticProvider.sendPushMessage(org.joda.time.DateTime().toString(), s)
        subscribe(observable, object : Subscriber<ResultWrapper<Any>>() {
            override fun onNext(pushStatusDiagnosticResponse: ResultWrapper<Any>) {
                view.hideLoading()
                view.showPushSuccess()
            }

            override
            fun onError(error: Throwable) {
                Timber.e(error)
                // The parsed response supplies the code and error text that the view shows in its
                // error toast.
                val response = ApiErrorParser.parseError(error)
                view.hideLoading()
                view.showPushError(response.code, response.error)
            }

            override fun onCompleted() {}
        })
    }
}
