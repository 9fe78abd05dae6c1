/*
 * Dagger members injector for UnauthorizedService. injectMembers takes one AuthInteractor from the
 * provider on each call and assigns it directly to the service's authManager field, so that field
 * must stay visible to this package.
 */
package store.panda.client.data.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

import store.panda.client.repository.AuthInteractor;

public final class UnauthorizedService_MembersInjector implements MembersInjector<UnauthorizedService> {
    private final Provider<AuthInteractor> sessionProvider;

    public UnauthorizedService_MembersInjector(Provider<AuthInteractor> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    @Override
    public void injectMembers(UnauthorizedService instance) {
        injectSession(instance, sessionProvider.get());
    }

    public static void injectSession(UnauthorizedService instance, AuthInteractor session) {
        instance.authManager = session;
    }
}
