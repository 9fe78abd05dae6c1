package store.panda.client.presentation.screens.search.view.dashboard;

import rx.functions.Func1;

// Passes each emitted flag through unchanged; used as a filter it keeps only true values.
public final class IdentityBooleanFunc implements Func1 {
    public static final IdentityBooleanFunc INSTANCE = new IdentityBooleanFunc();

    private IdentityBooleanFunc() {
    }

    @Override
    public final Object call(Object x) {
        final Boolean input = (Boolean) x;
        return input;
    }
}
