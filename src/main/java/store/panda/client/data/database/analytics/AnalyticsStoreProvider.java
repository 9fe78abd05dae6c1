/*
 * Dagger factory that wraps the AnalyticsDataBaseHelper from its injected provider in a new
 * AnalyticsEventRepository. A repository cannot be built until a helper exists.
 */
package store.panda.client.data.database.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsStoreProvider implements Factory<AnalyticsEventRepository> {

    private final Provider<AnalyticsDataBaseHelper> helperProvider;

    public AnalyticsStoreProvider(Provider<AnalyticsDataBaseHelper> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static AnalyticsStoreProvider create(Provider<AnalyticsDataBaseHelper> helperProvider) {
        return new AnalyticsStoreProvider(helperProvider);
    }

    public static AnalyticsEventRepository newInstance(AnalyticsDataBaseHelper helper) {
        return new AnalyticsEventRepository(helper);
    }

    @Override
    public AnalyticsEventRepository get() {
        // The helper is fetched first, then handed to newInstance. Every call yields a fresh
        // repository, and whether repositories share one helper depends on the helper provider.
        return newInstance(helperProvider.get());
    }

}
