/*
 * Dagger factory that supplies MessageSendStatusMapper: one factory instance is created through a
 * nested holder class on the first getInstance call, while get and create return a new mapper on
 * every call.
 */
package store.panda.client.mapper;

import dagger.internal.Factory;

public final class TertiaryItemFactory implements Factory<MessageSendStatusMapper> {
    private static final class InstanceHolder {
        private static final TertiaryItemFactory INSTANCE = new TertiaryItemFactory();
    }

    @Override
    public MessageSendStatusMapper get() {
        return create();
    }

    public static TertiaryItemFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static MessageSendStatusMapper create() {
        return new MessageSendStatusMapper();
    }
}
