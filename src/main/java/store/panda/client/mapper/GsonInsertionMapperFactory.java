package store.panda.client.mapper;

import dagger.internal.Factory;

/**
 * Each get() returns a new GsonInsertionMapper; only the factory is held as a singleton.
 */
public final class GsonInsertionMapperFactory implements Factory<GsonInsertionMapper> {
    private static final class InstanceHolder {
        private static final GsonInsertionMapperFactory INSTANCE = new GsonInsertionMapperFactory();
    }

    @Override
    public GsonInsertionMapper get() {
        return create();
    }

    public static GsonInsertionMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static GsonInsertionMapper create() {
        return new GsonInsertionMapper();
    }
}
