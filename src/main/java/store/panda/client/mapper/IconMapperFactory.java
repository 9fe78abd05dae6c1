/*
 * Dagger factory for IconMapper: one factory instance is created through a nested holder class on
 * the first getInstance call, and get and create build a new mapper each time.
 */
package store.panda.client.mapper;

import dagger.internal.Factory;

public final class IconMapperFactory implements Factory<IconMapper> {
    private static final class InstanceHolder {
        private static final IconMapperFactory INSTANCE = new IconMapperFactory();
    }

    @Override
    public IconMapper get() {
        return create();
    }

    public static IconMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static IconMapper create() {
        return new IconMapper();
    }
}
