package store.panda.client.presentation.screens.main;

import rx.functions.Func2;

import store.panda.client.data.model.Counters;

/**
 * Copies the support message count into the given {@link Counters}.
 */
public final class SupportMessagesSetter implements o_2<Counters, Integer, Counters> {

    /**
     * This single instance holds no state. The same object can be reused for every subscription.
     */
    public static final SupportMessagesSetter INSTANCE = new SupportMessagesSetter();

    private SupportMessagesSetter() {}

    @Override
    public Counters a(Counters counters, Integer supportMessages) {
        // Changes the incoming Counters and returns that same object; it makes no copy.
        counters.setSupportMessages(supportMessages);
        return counters;
    }
}
