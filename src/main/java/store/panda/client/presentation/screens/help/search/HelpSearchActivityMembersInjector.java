/*
 * Injects a help search activity's presenter and result adapter from two providers. create stores
 * both providers, and each injectMembers call takes one presenter and one adapter and assigns them
 * through the static helpers in that order. The helpers also let a caller set one field with an
 * object it already holds.
 */
package store.panda.client.presentation.screens.help.search;

import dagger.MembersInjector;

public final class HelpSearchActivityMembersInjector implements MembersInjector<HelpSearchActivity> {

    @Override
    public void injectMembers(final HelpSearchActivity instance) {
        injectPresenter(instance, this.presenterProvider.get());
        // The value from adapterProvider is stored in the searchAdapter field.
        injectSearchAdapter(instance, this.adapterProvider.get());
    }

    public static MembersInjector<HelpSearchActivity> create(
            javax.inject.Provider<HelpSearchPresenter> presenterProvider,
            javax.inject.Provider<HelpSearchAdapter> adapterProvider) {
        return new HelpSearchActivityMembersInjector(presenterProvider, adapterProvider);
    }

    private final javax.inject.Provider<HelpSearchPresenter> presenterProvider;

    private final javax.inject.Provider<HelpSearchAdapter> adapterProvider;

    private HelpSearchActivityMembersInjector(
            javax.inject.Provider<HelpSearchPresenter> presenterProvider,
            javax.inject.Provider<HelpSearchAdapter> adapterProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
    }

    public static void injectPresenter(final HelpSearchActivity instance, final HelpSearchPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSearchAdapter(final HelpSearchActivity instance, final HelpSearchAdapter searchAdapter) {
        instance.searchAdapter = searchAdapter;
    }
}
