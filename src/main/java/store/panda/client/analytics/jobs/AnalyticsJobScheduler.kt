/*
 * Builds jobs for AnalyticsTrackService on the FirebaseJobDispatcher, all under one tag, so
 * cancelJob removes whichever one is pending. scheduleJob triggers at once, and scheduleWindow
 * opens a one-minute execution window after the given delay.
 */
package store.panda.client.analytics.jobs

import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.Trigger
import store.panda.client.domain.analytics.common.service.AnalyticsTrackService
import java.util.concurrent.TimeUnit

class AnalyticsJobScheduler(private val dispatcher: FirebaseJobDispatcher) {

    companion object {
        private const val JOB_TAG = "panda_analytics_service"
    }

    fun scheduleJob() {
        val job = dispatcher.newJobBuilder()
                .setTrigger(Trigger.NOW)
                .setService(AnalyticsTrackService::class.java)
                .setTag(JOB_TAG)
                .build()

        dispatcher.a(job)
    }

    fun scheduleWindow(windowInMinutes: Long = 0L) {
        // Minutes are converted to seconds. For example, 5 gives a window of 300 to 360 seconds,
        // and the default 0 gives 0 to 60.
        val windowLow = TimeUnit.MINUTES.toSeconds(windowInMinutes).toInt()
        val windowHigh = TimeUnit.MINUTES.toSeconds(windowInMinutes + 1L).toInt()
        val job = dispatcher.newJobBuilder()
                .setTrigger(Trigger.executionWindow(windowLow, windowHigh))
                .setService(AnalyticsTrackService::class.java)
                .setTag(JOB_TAG)
                .build()

        dispatcher.a(job)
    }

    fun cancelJob() {
        dispatcher.cancel(JOB_TAG)
    }
}
