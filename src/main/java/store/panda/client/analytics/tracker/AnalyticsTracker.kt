/*
 * Process-wide entry point that stores each tracked event and then lets
 * AnalyticsJobSchedulerPolicy decide when to upload. Work runs on one background thread in
 * submission order, so each save runs before its scheduling step and before any later flush.
 * initialize must come first, and later calls do nothing. Failures inside background tasks go to
 * the optional ErrorHandler and are otherwise dropped.
 */
package store.panda.client.analytics.tracker

import store.panda.client.analytics.params.StringEvent
import store.panda.client.analytics.jobs.AnalyticsJobSchedulerPolicy
import store.panda.client.repository.AnalyticsEventRepository
import store.panda.client.injection.component.AppComponent
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object AnalyticsTracker {

    private lateinit var provider: AnalyticsEventRepository
    private lateinit var manager: AnalyticsJobSchedulerPolicy
    private var initialized = false
    private var errorHandler: ErrorHandler? = null
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    val errorHandlerInstance: ErrorHandler?
        get() = errorHandler

    @JvmOverloads
    @Synchronized
    fun initialize(component: AppComponent, errorHandler: ErrorHandler? = null) {
        // Only the first call takes effect, so a component or handler passed later is ignored.
        if (initialized) return

        this.errorHandler = errorHandler

        manager = component.getConfigProvider()
        provider = component.getUserRepository()
        initialized = true
    }

    @Synchronized
    fun track(event: StringEvent) {
        if (!initialized) {
            // Thrown on the caller's thread, unlike failures inside the submitted task.
            throw IllegalStateException("Tracker must be initialized before event tracking")
        }

        executor.submit(Runnable {
            try {
                provider.saveEvent(event)
                manager.scheduleBasedOnBalance()
            } catch (e: Throwable) {
                errorHandler?.onError(e)
            }
        })
    }

    @Synchronized
    fun flush() {
        if (!initialized) {
            throw IllegalStateException("Tracker must be initialized before event tracking")
        }

        executor.submit(Runnable {
            try {
                manager.cancelAll()
            } catch (e: Throwable) {
                errorHandler?.onError(e)
            }
        })
    }
}
