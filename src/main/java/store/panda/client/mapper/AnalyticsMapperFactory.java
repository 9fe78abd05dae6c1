/*
 * Dagger factory for AnalyticsMapper: the factory itself is one instance, created through a nested
 * holder class on the first getInstance call, while get and create build a new mapper on every
 * call.
 */
package store.panda.client.mapper;

import dagger.internal.Factory;

public final class AnalyticsMapperFactory implements Factory<AnalyticsMapper> {
    private static final class InstanceHolder {
        private static final AnalyticsMapperFactory INSTANCE = new AnalyticsMapperFactory();
    }

    @Override
    public AnalyticsMapper get() {
        return create();
    }

    public static AnalyticsMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static AnalyticsMapper create() {
        return new AnalyticsMapper();
    }
}
