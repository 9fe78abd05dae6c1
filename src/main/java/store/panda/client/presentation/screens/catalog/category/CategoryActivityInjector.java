/*
 * Dagger members injector that sets CategoryActivity's presenter field: injectMembers calls the
 * provider's get on each call, and the static injectPresenter assigns a given presenter directly.
 */
package store.panda.client.presentation.screens.catalog.category;

import dagger.MembersInjector;

public final class CategoryActivityInjector implements MembersInjector<CategoryActivity> {
    private final javax.inject.Provider<CategoryPresenter> presenterProvider;

    public CategoryActivityInjector(javax.inject.Provider<CategoryPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CategoryActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }


	public static void injectPresenter(CategoryActivity instance, CategoryPresenter presenter) {
		instance.presenter = presenter;
	}
}
