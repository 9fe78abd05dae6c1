/*
 * Dagger factory that supplies ImageListMapper: one factory instance is created through a nested
 * holder on the first getInstance call, while get and create return a new mapper each time.
 */
package store.panda.client.mapper;

import dagger.internal.Factory;

public final class ItemFactory implements Factory<ImageListMapper> {
    private static final class InstanceHolder {
        private static final ItemFactory INSTANCE = new ItemFactory();
    }

    @Override
    public ImageListMapper get() {
        return create();
    }

    public static ItemFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ImageListMapper create() {
        return new ImageListMapper();
    }
}
