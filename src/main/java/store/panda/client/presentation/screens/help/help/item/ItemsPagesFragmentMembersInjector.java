/*
 * Assigns a help fragment's presenter and adapter fields from two providers. create wraps the
 * providers in an injector, and injectMembers asks each provider for a value and writes it through
 * the static helpers, presenter first and adapter second. The static helpers can also be called
 * directly to set one field without going through a provider.
 */
package store.panda.client.presentation.screens.help.help.item;

import dagger.MembersInjector;

import store.panda.client.presentation.screens.help.help.base.PageAdapter;

public final class ItemsPagesFragmentMembersInjector implements MembersInjector<ItemsPagesFragment> {

    @Override
    public void injectMembers(final ItemsPagesFragment instance) {
        // The injector keeps no instance of its own, so whether repeated injections get the same
        // object depends on the provider.
        injectPresenter(instance, this.presenterProvider.get());
        injectHelpBase(instance, this.helpBaseProvider.get());
    }

    public static MembersInjector<ItemsPagesFragment> create(
            javax.inject.Provider<ItemPagesPresenter> presenterProvider,
            javax.inject.Provider<PageAdapter> helpBaseProvider) {
        return new ItemsPagesFragmentMembersInjector(presenterProvider, helpBaseProvider);
    }

    private final javax.inject.Provider<ItemPagesPresenter> presenterProvider;

    private final javax.inject.Provider<PageAdapter> helpBaseProvider;

    private ItemsPagesFragmentMembersInjector(
            javax.inject.Provider<ItemPagesPresenter> presenterProvider,
            javax.inject.Provider<PageAdapter> helpBaseProvider) {
        this.presenterProvider = presenterProvider;
        this.helpBaseProvider = helpBaseProvider;
    }

    public static void injectPresenter(final ItemsPagesFragment instance, final ItemPagesPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * The helpBase value is stored in the fragment's adapter field.
     */
    public static void injectHelpBase(final ItemsPagesFragment instance, final PageAdapter helpBase) {
        instance.adapter = helpBase;
    }
}
