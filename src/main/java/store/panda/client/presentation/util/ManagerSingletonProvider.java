package store.panda.client.presentation.util;

import d.c.Factory;

/**
 * get() returns a new ManagerHelper on every call; only the factory is a single instance.
 */
public final class ManagerSingletonProvider implements Factory<ManagerHelper> {
    private static final class InstanceHolder {
        private static final ManagerSingletonProvider INSTANCE = new ManagerSingletonProvider();
    }

    public static ManagerSingletonProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ManagerHelper create() {
        return new ManagerHelper();
    }

    @Override
    public ManagerHelper get() {
        return create();
    }
}
