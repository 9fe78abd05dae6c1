/*
 * Dagger factory that supplies MessageTypeMapper: one factory instance is created through a nested
 * holder class on the first getInstance call, and get and create build a new mapper on each call.
 */
package store.panda.client.mapper;

import dagger.internal.Factory;

public final class CategoryItemFactory implements Factory<MessageTypeMapper> {
    private static final class InstanceHolder {
        private static final CategoryItemFactory INSTANCE = new CategoryItemFactory();
    }

    @Override
    public MessageTypeMapper get() {
        return create();
    }

    public static CategoryItemFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static MessageTypeMapper create() {
        return new MessageTypeMapper();
    }
}
