/*
 * Sends new-client events once per install, using two timestamps kept in PreferencesStorage. The
 * first is a first-launch time, set once. The second marks, when non-zero, that the events were
 * already sent. setFirstLaunchTimeIfUnset must run before trackNewClient, because the period
 * events are chosen by how long ago the first launch was.
 */
package store.panda.client.analytics.appsflyer

import org.joda.time.DateTime
import store.panda.client.analytics.Analytics.AnalyticsEventType
import store.panda.client.analytics.params.CustomParams
import store.panda.client.local.PreferencesStorage

class NewClientTracker(private val helper: PreferencesStorage,
                       private val tracker: AnalyticsEventTracker) {

    fun setFirstLaunchTimeIfUnset() {
        // Zero means unset, so an existing launch time is never overwritten.
        if (helper.firstLaunchTime == 0L) {
            helper.setFirstLaunchTime(System.currentTimeMillis())
        }
    }

    fun recordLaunch() {
        helper.setFirstPaymentTime(System.currentTimeMillis())
    }

    fun hasRecordedLaunch(): Boolean {
        return helper.firstPaymentTime > 0L
    }

    /**
     * Synchronized so that two concurrent calls on the same instance cannot both find no recorded
     * time and send the events twice. The time is stored before any event goes out.
     */
    @Synchronized
    fun trackNewClient(customParams: CustomParams) {
        if (!hasRecordedLaunch()) {
            recordLaunch()
            trackNewClientEvents(customParams)
        }
    }

    // Sends the new-client event plus every period event whose window since first launch is still open.
    private fun trackNewClientEvents(customParams: CustomParams) {
        // Each open window also sends the later ones. Within 24 hours all four period events go
        // out. On day 3 it sends 7, 14 and 30 days, on day 20 only 30 days, and after 30 days only
        // NEW_CLIENT. An unset launch time of 0 falls past every window.
        val firstLaunchTime = helper.firstLaunchTime
        tracker.trackEvent(AnalyticsEventType.NEW_CLIENT, customParams)
        val currentTime = DateTime(System.currentTimeMillis())
        if (DateTime(firstLaunchTime).plusHours(24).isAfter(currentTime)) {
            tracker.trackEvent(AnalyticsEventType.NEW_CLIENT_1D, customParams)
            tracker.trackEvent(AnalyticsEventType.NEW_CLIENT_7D, customParams)
            tracker.trackEvent(AnalyticsEventType.NEW_CLIENT_14D, customParams)
            tracker.trackEvent(AnalyticsEventType.NEW_CLIENT_30D, customParams)
        } else if (DateTime(firstLaunchTime).plusDays(7).isAfter(currentTime)) {
            tracker.trackEvent(AnalyticsEventType.NEW_CLIENT_7D, customParams)
            tracker.trackEvent(AnalyticsEventType.NEW_CLIENT_14D, customParams)
            tracker.trackEvent(AnalyticsEventType.NEW_CLIENT_30D, customParams)
        } else if (DateTime(firstLaunchTime).plusDays(14).isAfter(currentTime)) {
            tracker.trackEvent(AnalyticsEventType.NEW_CLIENT_14D, customParams)
            tracker.trackEvent(AnalyticsEventType.NEW_CLIENT_30D, customParams)
        } else if (DateTime(firstLaunchTime).plusDays(30).isAfter(currentTime)) {
            tracker.trackEvent(AnalyticsEventType.NEW_CLIENT_30D, customParams)
        }
    }
}
