/*
 * Dagger factory that builds a fresh StatisticsManager from the provider's Context on every get
 * call, with nothing cached; instances come only from create, since the constructor is private.
 */
package ru.pelraro.libverify.statistics;

import android.content.Context;

public final class StatisticsManagerFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Context> contextProvider;

    private StatisticsManagerFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static StatisticsManagerFactory create(javax.inject.Provider<Context> contextProvider) {
        return new StatisticsManagerFactory(contextProvider);
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        return new StatisticsManager(context);
    }
}
