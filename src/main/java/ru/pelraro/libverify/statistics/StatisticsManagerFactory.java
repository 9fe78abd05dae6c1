package ru.pelraro.libverify.statistics;

import android.content.Context;

public final class StatisticsManagerFactory implements d.c.e_2 {
    private final f.a.a_2<Context> contextProvider;

    private StatisticsManagerFactory(f.a.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static StatisticsManagerFactory create(f.a.a_2<Context> contextProvider) {
        return new StatisticsManagerFactory(contextProvider);
    }

    /**
     * Builds a new StatisticsManager on every call, using the context the provider returns at that
     * moment.
     */
    @Override
    public final Object get() {
        Context context = contextProvider.get();
        return new StatisticsManager(context);
    }
}
