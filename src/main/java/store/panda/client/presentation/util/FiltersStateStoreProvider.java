/*
 * Dagger factory for FiltersStateStore: the factory is shared, but each get() creates a new store,
 * so recorded states are not shared between stores.
 */
package store.panda.client.presentation.util;

import dagger.internal.Factory;

public final class FiltersStateStoreProvider implements Factory<FiltersStateStore> {
    /**
     * The holder class defers creating the shared factory until getInstance() first runs.
     */
    private static final class InstanceHolder {
        private static final FiltersStateStoreProvider INSTANCE = new FiltersStateStoreProvider();
    }

    public static FiltersStateStoreProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static FiltersStateStore create() {
        return new FiltersStateStore();
    }

    @Override
    public FiltersStateStore get() {
        return create();
    }
}
