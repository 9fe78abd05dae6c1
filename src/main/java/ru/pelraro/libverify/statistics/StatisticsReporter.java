/*
 * Builds statistics events and hands them to a lazily resolved StatisticsSink. Each report method
 * gets the sink, gathers string parameters in an EventParams map and calls onEvent once.
 * EventParams skips null values and keeps keys sorted through its TreeMap. formatElapsed is a
 * standalone helper that buckets durations into coarse labels.
 */
package ru.pelraro.libverify.statistics;

import java.util.Map;
import java.util.TreeMap;

import ru.pelraro.libverify.requests.response.ClientApiResponseBase;

public final class StatisticsReporter {
    /**
     * dagger.Lazy delays creating the sink until the first report call.
     */
    public final dagger.Lazy<StatisticsSink> sinkProvider;

    public StatisticsReporter(final dagger.Lazy<StatisticsSink> sinkProvider) {
        this.sinkProvider = sinkProvider;
    }

    // Rounds elapsed milliseconds into a coarse label such as "S15", "M20", "H3" or "D2".
    public static String formatElapsed(final long elapsedMs) {
        // Negative input yields "-1" with no unit letter.
        if (elapsedMs < 0) {
            return "-1";
        }
        String suffix = "S";
        long elapsed = elapsedMs / 1000;
        // Up to 10 seconds is reported exactly, so 7400 ms gives "S7".
        if (elapsed > 10) {
            if (elapsed > 60) {
                // From 61 to 600 seconds, whole minutes are reported: 125 s gives "M2" and 600 s
                // gives "M10".
                if (elapsed <= 60 * 10) {
                    elapsed /= 60;
                    suffix = "M";
                } else if (elapsed <= 60 * 60) {
                    // Up to an hour, minutes are rounded down to tens: 1999 s / 600 = 3, times 10
                    // gives "M30"; 3600 s gives "M60".
                    elapsed /= 60 * 10;
                    elapsed *= 10;
                    suffix = "M";
                } else if (elapsed <= 60 * 60 * 24) {
                    // Up to a day, whole hours are reported: 7300 s / 3600 gives "H2".
                    elapsed /= 60 * 60;
                    suffix = "H";
                } else {
                    // Beyond a day, whole days are reported: 200000 s / 86400 gives "D2".
                    elapsed /= 60 * 60 * 24;
                    suffix = "D";
                }
            } else {
                // From 11 to 60 seconds, values are rounded down to a multiple of 5: 37 s gives
                // "S35" and exactly 60 s gives "S60".
                elapsed /= 5;
                elapsed *= 5;
            }
        }
        return suffix + elapsed;
    }

    public final void reportNewCheckStarted() {
        // This event carries no parameters, so the sink receives a null map.
        sinkProvider.get().onEvent(StatEvent.PhoneChecker_New_Check_Started, null);
    }

    public enum SimCheckReason {
        NO_CALL_PERMISSION,
        NO_READY_SIM,
        NO_MATCHED_SIM;
    }

    public enum SmsInterceptMode {
        ALL,
        SMS,
        SMS_DIALOG
    }

    public static final class EventParams {
        public final Map<String, String> params = new TreeMap<>();

        /**
         * Private, so only StatisticsReporter creates parameter sets.
         */
        private EventParams() {
        }

        public final Map<String, String> getParams() {
            return params;
        }

        /**
         * Returns this so calls can chain; a null value leaves the key absent, and a repeated name
         * overwrites the earlier value.
         */
        public final EventParams addParam(final String name, final String value) {
            if (value != null) {
                params.put(name, value);
            }
            return this;
        }
    }

    public final void reportHistoryRequested(String push_sender) {
        final StatisticsSink statisticsSink = sinkProvider.get();
        final StatEvent event = StatEvent.NotificationHistory_Requested;
        final EventParams eventParams = new EventParams();
        // A null sender is recorded as "List" rather than being dropped.
        if (push_sender == null) {
            push_sender = "List";
        }
        eventParams.addParam("PushSender", push_sender);
        statisticsSink.onEvent(event, eventParams.getParams());
    }

    public final void reportHistoryErased(SmsInterceptMode mode, String push_sender) {
        final StatisticsSink statisticsSink = sinkProvider.get();
        final StatEvent event = StatEvent.NotificationHistory_Erased;
        final EventParams eventParams = new EventParams();
        // A null sender is simply omitted, but a null mode throws on toString before any event is
        // sent.
        eventParams.addParam("PushSender", push_sender);
        eventParams.addParam("Type", mode.toString());
        statisticsSink.onEvent(event, eventParams.getParams());
    }

    public final void reportApiFailure(final ClientApiResponseBase response) {
        // The owner check runs before the sink is resolved, so a failing response sends no event.
        if (response.getOwner() == null) {
            throw new IllegalArgumentException("Response must have non null owner");
        }
        final StatisticsSink statisticsSink = sinkProvider.get();
        final StatEvent event = StatEvent.API_Request_Failure;
        final EventParams eventParams = new EventParams();
        eventParams.addParam("Method", response.getOwner().getApiNameForStatistics());
        final Object status = response.getStatus();
        // a missing detail status is stored back on the response as UNKNOWN
        if (response.detail_status == null) {
            response.detail_status = ClientApiResponseBase.DetailStatus.UNKNOWN;
        }
        // Status and detail status are joined with an underscore; a null status prints as "null".
        eventParams.addParam("StatusCode", String.format("%s_%s", status, response.detail_status));
        statisticsSink.onEvent(event, eventParams.getParams());
    }
}
