/*
 * Dagger factory for NetworkMonitor: a single factory instance, yet every get() and create() call
 * builds a new monitor.
 */
package store.panda.client.presentation.util;

import dagger.internal.Factory;

public final class HelperSingletonProvider implements Factory<NetworkMonitor> {
    /**
     * The holder class creates the shared factory the first time getInstance() is called.
     */
    private static final class InstanceHolder {
        private static final HelperSingletonProvider INSTANCE = new HelperSingletonProvider();
    }

    public static HelperSingletonProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static NetworkMonitor create() {
        return new NetworkMonitor();
    }

    @Override
    public NetworkMonitor get() {
        return create();
    }
}
