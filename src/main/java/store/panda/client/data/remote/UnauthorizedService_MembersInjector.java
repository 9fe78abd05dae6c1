package store.panda.client.data.remote;

import store.panda.client.repository.AuthInteractor;

public final class UnauthorizedService_MembersInjector implements d.MembersInjector<UnauthorizedService> {
    /**
     * The session is stored as given, with no null check.
     */
    public static void injectSession(UnauthorizedService instance, AuthInteractor session) {
        instance.authManager = session;
    }
}
