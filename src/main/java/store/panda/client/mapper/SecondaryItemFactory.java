/*
 * Dagger factory that supplies UploadErrorMapper: one factory instance is created through a nested
 * holder class on the first getInstance call, and get and create build a new mapper each time.
 */
package store.panda.client.mapper;

import dagger.internal.Factory;

public final class SecondaryItemFactory implements Factory<UploadErrorMapper> {
    private static final class InstanceHolder {
        private static final SecondaryItemFactory INSTANCE = new SecondaryItemFactory();
    }

    @Override
    public UploadErrorMapper get() {
        return create();
    }

    public static SecondaryItemFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static UploadErrorMapper create() {
        return new UploadErrorMapper();
    }
}
