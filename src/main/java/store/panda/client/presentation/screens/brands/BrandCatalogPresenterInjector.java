/*
 * Supplies a BrandCatalogActivity with its presenter: injectMembers does nothing, so the presenter
 * is set only through the static injectPresenter, which writes the activity's field directly.
 */
package store.panda.client.presentation.screens.brands;

import dagger.MembersInjector;

/**
 * Инжектор для презентера экрана каталога брендов
 */
public final class BrandCatalogPresenterInjector implements MembersInjector<BrandCatalogActivity> {

    @Override
    public void injectMembers(BrandCatalogActivity instance) {
        //nothing
    }

    public static void injectPresenter(BrandCatalogActivity instance, BrandCatalogPresenter presenter) {
        instance.presenter = presenter;
    }
}
