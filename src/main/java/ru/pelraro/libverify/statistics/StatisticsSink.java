/*
 * Receives reported events with an optional parameter map, and uncaught exceptions.
 */
package ru.pelraro.libverify.statistics;

import java.util.Map;

public interface StatisticsSink {
    void onEvent(StatEvent event, Map<String, String> params);

    void onUncaughtException(Thread th, Throwable ex, final boolean fatal);
}
