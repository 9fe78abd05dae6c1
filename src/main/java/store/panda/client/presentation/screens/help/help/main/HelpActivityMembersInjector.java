/*
 * Sets the help activity's presenter field. create keeps the provider, and injectMembers pulls one
 * presenter from it on each call and stores it through injectPresenter. Callers may also call that
 * helper directly with a presenter they already hold.
 */
package store.panda.client.presentation.screens.help.help.main;

import dagger.MembersInjector;

public final class HelpActivityMembersInjector implements MembersInjector<HelpActivity> {

    @Override
    public void injectMembers(final HelpActivity instance) {
        injectPresenter(instance, this.presenterProvider.get());
    }

    public static MembersInjector<HelpActivity> create(
            javax.inject.Provider<HelpPresenter> presenterProvider) {
        return new HelpActivityMembersInjector(presenterProvider);
    }

    private final javax.inject.Provider<HelpPresenter> presenterProvider;

    private HelpActivityMembersInjector(
            javax.inject.Provider<HelpPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static void injectPresenter(final HelpActivity instance, final HelpPresenter presenter) {
        instance.presenter = presenter;
    }
}
