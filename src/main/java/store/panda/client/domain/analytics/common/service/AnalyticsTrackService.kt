/*
 * Background job that sends pending analytics events when the dispatcher starts it, and finishes
 * the job from the sender's completion callback.
 */
package store.panda.client.domain.analytics.common.service

import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import store.panda.client.PandaoApplication
import store.panda.client.analytics.jobs.PendingEventsSender
import store.panda.client.analytics.tracker.AnalyticsTracker

class AnalyticsTrackService : JobService() {
    lateinit var manager: PendingEventsSender

    override fun onStartJob(job: JobParameters): Boolean {
        (applicationContext as PandaoApplication).appComponent.inject(this)

        // The inject call above fills manager and must run first, because reading the lateinit
        // field before that throws.
        try {
            manager.sendEvents {
                // Passing false asks the dispatcher not to reschedule the job.
                jobFinished(job, false)
            }
        } catch (e: Throwable) {
            AnalyticsTracker.errorHandlerInstance?.onError(e)
            // A synchronous failure ends the job at once; if no error handler is set, the error is
            // dropped.
            return false
        }

        // Returning true tells the dispatcher the work continues until jobFinished is called.
        return true
    }

    override fun onStopJob(job: JobParameters): Boolean {
        // We don't need background service to be restarted
        return false
    }
}
