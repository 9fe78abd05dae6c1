/*
 * Uploads stored analytics events through EventsSender on the io scheduler. After each successful
 * send it calls itself again, and it calls finishJob once the local count is zero. On a send error
 * it requests a five-minute window from AnalyticsJobScheduler, finishes the job and logs the
 * error.
 */
package store.panda.client.analytics.jobs

import store.panda.client.mapper.AnalyticsMapper
import store.panda.client.repository.AnalyticsEventRepository
import store.panda.client.repository.EventsSender
import store.panda.client.analytics.dto.EventsRequestDto

class PendingEventsSender(
        private val providerLocal: AnalyticsEventRepository,
        private val providerAnalyticsRemote: EventsSender,
        private val analyticsServiceManager: AnalyticsJobScheduler,
        private val mapper: AnalyticsMapper
) {

    // Sends stored events batch by batch until none are left; on failure a new job is scheduled in 5 minutes.
    fun sendEvents(finishJob: () -> Unit) {
        // The recursion stops when getEventCount returns zero or when a send fails.
        if (providerLocal.getEventCount() > 0) {
            val events = providerLocal.getEvents()
            providerAnalyticsRemote.sendEvents(EventsRequestDto(mapper.toAnalyticsEvents(events)))
                    .doOnNext { providerLocal.saveEvents(events) }
                    .doOnError { analyticsServiceManager.scheduleWindow(5); finishJob() }
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.schedulers.Schedulers.io())
                    .subscribe({ sendEvents(finishJob) }, { timber.log.Timber.e(it) }, {})
        } else {
            finishJob()
        }
    }
}
