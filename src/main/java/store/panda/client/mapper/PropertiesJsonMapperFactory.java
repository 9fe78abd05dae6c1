/*
 * Dagger factory for PropertiesJsonMapper: one factory instance is created through a nested holder
 * class on the first getInstance call, while get and create return a new mapper on every call.
 */
package store.panda.client.mapper;

import dagger.internal.Factory;

public final class PropertiesJsonMapperFactory implements Factory<PropertiesJsonMapper> {
    private static final class InstanceHolder {
        private static final PropertiesJsonMapperFactory INSTANCE = new PropertiesJsonMapperFactory();
    }

    @Override
    public PropertiesJsonMapper get() {
        return create();
    }

    public static PropertiesJsonMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static PropertiesJsonMapper create() {
        return new PropertiesJsonMapper();
    }
}
