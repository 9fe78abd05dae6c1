/*
 * Dagger factory for StatusEventHub. Each get() builds a new hub with its own subjects, so
 * publishers and subscribers must share one hub instance to reach each other.
 */
package store.panda.client.presentation.util;

import dagger.internal.Factory;

public final class StatusEventHubProvider implements Factory<StatusEventHub> {
    /**
     * The holder class defers creating the shared factory until getInstance() first runs.
     */
    private static final class InstanceHolder {
        private static final StatusEventHubProvider INSTANCE = new StatusEventHubProvider();
    }

    public static StatusEventHubProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static StatusEventHub create() {
        return new StatusEventHub();
    }

    @Override
    public StatusEventHub get() {
        return create();
    }
}
