/*
 * Chooses when the upload job runs from the number of stored events. It cancels any pending job
 * first, then schedules within the first minute at 50 or more events, and otherwise in the window
 * five minutes out.
 */
package store.panda.client.analytics.jobs

import store.panda.client.repository.AnalyticsEventRepository

class AnalyticsJobSchedulerPolicy(
        private val provider: AnalyticsEventRepository,
        private val scheduler: AnalyticsJobScheduler
) {

    private fun scheduleWindowDefault() {
        scheduler.scheduleWindow(5)
    }

    private fun scheduleImmediate() {
        scheduler.scheduleWindow()
    }

    private fun cancelPending() {
        scheduler.cancelJob()
    }

    fun scheduleBasedOnBalance() {
        val balance = provider.getEventCount()

        cancelPending()

        if (balance >= 50) {
            scheduleImmediate()
        } else {
            scheduleWindowDefault()
        }
    }

    fun cancelAll() {
        // Any pending job is cancelled before a job with an immediate trigger is added.
        cancelPending()
        scheduler.scheduleJob()
    }
}
