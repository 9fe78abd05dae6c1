/*
 * Dagger factory for FocusStateHolder: get and create build a new holder on each call.
 */
package store.panda.client.presentation.suggest.state;

import dagger.internal.Factory;

public final class FocusStateHolderFactory implements Factory<FocusStateHolder> {

    private static final class InstanceHolder {
        /**
         * The holder class is initialized on the first getInstance call, so the single factory is
         * created lazily and only once.
         */
        private static final FocusStateHolderFactory instance = new FocusStateHolderFactory();
    }

    public static FocusStateHolderFactory getInstance() {
        return InstanceHolder.instance;
    }

    public static FocusStateHolder create() {
        return new FocusStateHolder();
    }

    @Override
    public FocusStateHolder get() {
        return create();
    }
}
