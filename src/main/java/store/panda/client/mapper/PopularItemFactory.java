/*
 * Dagger factory that supplies ChatAgentMapper: one factory instance is created through a nested
 * holder class on the first getInstance call, and get and create build a new mapper each time.
 */
package store.panda.client.mapper;

import dagger.internal.Factory;

public final class PopularItemFactory implements Factory<ChatAgentMapper> {
    private static final class InstanceHolder {
        private static final PopularItemFactory INSTANCE = new PopularItemFactory();
    }

    @Override
    public ChatAgentMapper get() {
        return create();
    }

    public static PopularItemFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ChatAgentMapper create() {
        return new ChatAgentMapper();
    }
}
