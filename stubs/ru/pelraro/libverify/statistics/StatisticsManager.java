// Stand-in for ru.pelraro.libverify.statistics.StatisticsManager (libverify SDK, not in the tree
// and served by no registry): the SDK's statistics collector, made by the tree's
// StatisticsManagerFactory. With no statistics server it collects nothing.
package ru.pelraro.libverify.statistics;

import android.content.Context;

public final class StatisticsManager {

    private final Context context;

    public StatisticsManager(Context context) {
        this.context = context;
    }
}
