package store.panda.client.presentation.util;

import d.c.Factory;

/**
 * get() returns a new ServiceHelper on every call; only the factory itself is a single instance.
 */
public final class ServiceSingletonProvider implements Factory<ServiceHelper> {
    private static final class InstanceHolder {
        private static final ServiceSingletonProvider INSTANCE = new ServiceSingletonProvider();
    }

    public static ServiceSingletonProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ServiceHelper create() {
        return new ServiceHelper();
    }

    @Override
    public ServiceHelper get() {
        return create();
    }
}
