package store.panda.client.presentation.screens.catalog.category;

import dagger.MembersInjector;

public final class CategoryActivityInjector implements MembersInjector<CategoryActivity> {

	/**
	 * Writes the field directly, so presenter must stay visible to this class.
	 */
	public static void injectPresenter(CategoryActivity instance, CategoryPresenter presenter) {
		instance.presenter = presenter;
	}
}
