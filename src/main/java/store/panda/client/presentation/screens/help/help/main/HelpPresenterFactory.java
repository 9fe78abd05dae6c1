/*
 * Provides HelpRouter objects, building a new one on every get, and shares a single factory
 * through a holder class.
 */
package store.panda.client.presentation.screens.help.help.main;

import dagger.internal.Factory;

public final class HelpPresenterFactory implements Factory<HelpRouter> {
    @Override
    public HelpRouter get() {
        return newInstance();
    }

    public static HelpRouter newInstance() {

        return new HelpRouter();
    }

    /**
     * The holder class loads on the first getInstance call, which creates the single factory
     * without explicit locking.
     */
    private static final class InstanceHolder {
        private static final HelpPresenterFactory instance = new HelpPresenterFactory();
    }

    public static HelpPresenterFactory getInstance() {
        return InstanceHolder.instance;
    }
}
