package store.panda.client.presentation.util;

import dagger.internal.Factory;

/**
 * get() returns a new BlockTypeRegistry on every call; only the factory is a single instance.
 */
public final class ManagerSingletonProvider implements Factory<BlockTypeRegistry> {
    private static final class InstanceHolder {
        private static final ManagerSingletonProvider INSTANCE = new ManagerSingletonProvider();
    }

    public static ManagerSingletonProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static BlockTypeRegistry create() {
        return new BlockTypeRegistry();
    }

    @Override
    public BlockTypeRegistry get() {
        return create();
    }
}
