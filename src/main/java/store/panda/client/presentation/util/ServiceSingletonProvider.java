package store.panda.client.presentation.util;

import dagger.internal.Factory;

/**
 * get() returns a new NetworkErrorReporter on every call; only the factory itself is a single instance.
 */
public final class ServiceSingletonProvider implements Factory<NetworkErrorReporter> {
    private static final class InstanceHolder {
        private static final ServiceSingletonProvider INSTANCE = new ServiceSingletonProvider();
    }

    public static ServiceSingletonProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static NetworkErrorReporter create() {
        return new NetworkErrorReporter();
    }

    @Override
    public NetworkErrorReporter get() {
        return create();
    }
}
