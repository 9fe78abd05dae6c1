/*
 * Fills a loading fragment's presenter field from a provider. create stores the provider, and each
 * injectMembers call takes one presenter from it and writes it through injectPresenter, which can
 * also be called on its own.
 */
package store.panda.client.presentation.screens.help.help.loading;

import dagger.MembersInjector;

public final class LoadingPagesFragmentMembersInjector implements MembersInjector<LoadingPagesFragment> {

    @Override
    public void injectMembers(final LoadingPagesFragment instance) {
        injectPresenter(instance, this.presenterProvider.get());
    }

    public static MembersInjector<LoadingPagesFragment> create(
            javax.inject.Provider<LoadingPagesPresenter> presenterProvider) {
        return new LoadingPagesFragmentMembersInjector(presenterProvider);
    }

    private final javax.inject.Provider<LoadingPagesPresenter> presenterProvider;

    private LoadingPagesFragmentMembersInjector(
            javax.inject.Provider<LoadingPagesPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static void injectPresenter(final LoadingPagesFragment instance, final LoadingPagesPresenter presenter) {
        instance.presenter = presenter;
    }
}
