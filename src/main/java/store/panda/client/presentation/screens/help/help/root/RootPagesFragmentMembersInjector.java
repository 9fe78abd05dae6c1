/*
 * Fills a root help fragment's presenter and adapter fields from two providers. create keeps the
 * providers, and injectMembers draws one value from each, presenter first and then adapter, and
 * writes them through the static helpers. Those helpers also let a caller set a single field. The
 * fields are written directly, so the fragment must keep them visible within this package.
 */
package store.panda.client.presentation.screens.help.help.root;

import dagger.MembersInjector;

import store.panda.client.presentation.screens.help.help.base.PageAdapter;

public final class RootPagesFragmentMembersInjector implements MembersInjector<RootPagesFragment> {

    @Override
    public void injectMembers(final RootPagesFragment instance) {
        injectPresenterRoot(instance, this.presenterRootProvider.get());
        injectHelpBase(instance, this.helpBaseProvider.get());
    }

    public static MembersInjector<RootPagesFragment> create(
            javax.inject.Provider<RootPagesPresenter> presenterRootProvider,
            javax.inject.Provider<PageAdapter> helpBaseProvider) {
        return new RootPagesFragmentMembersInjector(presenterRootProvider, helpBaseProvider);
    }

    private final javax.inject.Provider<RootPagesPresenter> presenterRootProvider;

    private final javax.inject.Provider<PageAdapter> helpBaseProvider;

    private RootPagesFragmentMembersInjector(
            javax.inject.Provider<RootPagesPresenter> presenterRootProvider,
            javax.inject.Provider<PageAdapter> helpBaseProvider) {
        this.presenterRootProvider = presenterRootProvider;
        this.helpBaseProvider = helpBaseProvider;
    }

    public static void injectPresenterRoot(final RootPagesFragment instance, final RootPagesPresenter presenterRoot) {
        instance.presenterRoot = presenterRoot;
    }

    /**
     * The helpBase argument is stored in the fragment's adapter field.
     */
    public static void injectHelpBase(final RootPagesFragment instance, final PageAdapter helpBase) {
        instance.adapter = helpBase;
    }
}
