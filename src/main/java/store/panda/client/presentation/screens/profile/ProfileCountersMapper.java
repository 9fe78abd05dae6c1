/*
 * Merges the support-message count into a Counters object for combineLatest. It writes the count
 * into the Counters instance it receives and returns that same instance, not a copy.
 */
package store.panda.client.presentation.screens.profile;

import rx.functions.Func2;

import store.panda.client.data.model.Counters;

public final class ProfileCountersMapper implements Func2 {

    public static final ProfileCountersMapper INSTANCE = new ProfileCountersMapper();

    private ProfileCountersMapper() {
    }

    @Override
    public final Object call(Object counters, Object messages) {
        Counters c = (Counters) counters;
        c.setSupportMessages((Integer) messages);
        return c;
    }
}
