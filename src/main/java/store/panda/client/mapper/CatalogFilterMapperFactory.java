/*
 * Dagger factory for CatalogFilterMapper: one shared factory instance is created through a nested
 * holder class on the first getInstance call, while get and create return a new mapper every time.
 */
package store.panda.client.mapper;

import dagger.internal.Factory;

public final class CatalogFilterMapperFactory implements Factory<CatalogFilterMapper> {
    private static final class InstanceHolder {
        private static final CatalogFilterMapperFactory INSTANCE = new CatalogFilterMapperFactory();
    }

    @Override
    public CatalogFilterMapper get() {
        return create();
    }

    public static CatalogFilterMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static CatalogFilterMapper create() {
        return new CatalogFilterMapper();
    }
}
