/*
 * Dagger factory for DurationFormatter: one shared factory instance, but each get() returns a new
 * formatter, and create() does the same without the factory.
 */
package store.panda.client.presentation.util;

import dagger.internal.Factory;

public final class DurationFormatterProvider implements Factory<DurationFormatter> {
    /**
     * The holder class creates the shared factory the first time getInstance() is called.
     */
    private static final class InstanceHolder {
        private static final DurationFormatterProvider INSTANCE = new DurationFormatterProvider();
    }

    public static DurationFormatterProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static DurationFormatter create() {
        return new DurationFormatter();
    }

    @Override
    public DurationFormatter get() {
        return create();
    }
}
