/*
 * Dagger members injector for the categories fragment: injectMembers takes one value from each
 * provider and assigns the presenter field, then alertDialogFactory. The static methods each
 * assign a single given value and can be called without an injector instance.
 */
package store.panda.client.presentation.screens.categories;

import dagger.MembersInjector;

import store.panda.client.presentation.util.DialogFactory;

public final class CategoriesWithSuggestionsAndBrandsFragmentInjector implements MembersInjector<CategoriesWithSuggestionsAndBrandsFragment> {
    private final javax.inject.Provider<CategoriesPresenter> presenterProvider;

    private final javax.inject.Provider<DialogFactory> helperProvider;

    public CategoriesWithSuggestionsAndBrandsFragmentInjector(javax.inject.Provider<CategoriesPresenter> presenterProvider, javax.inject.Provider<DialogFactory> helperProvider) {
        this.presenterProvider = presenterProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public void injectMembers(CategoriesWithSuggestionsAndBrandsFragment instance) {
        // The presenter is set before the dialog factory; neither assignment depends on the other.
        injectPresenter(instance, presenterProvider.get());
        injectHelper(instance, helperProvider.get());
    }


	public static void injectPresenter(CategoriesWithSuggestionsAndBrandsFragment instance, CategoriesPresenter presenter) {
		instance.presenter = presenter;
	}

	public static void injectHelper(CategoriesWithSuggestionsAndBrandsFragment instance, DialogFactory helper) {
		instance.alertDialogFactory = helper;
	}
}
