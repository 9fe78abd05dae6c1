/*
 * Dagger members injector for ShopActivity. On each injectMembers call it asks its provider for a
 * ShopPresenter and assigns it to the activity's shopPresenter field.
 */
package store.panda.client.presentation.screens.shop;

import dagger.MembersInjector;

public final class ShopActivity_MembersInjector implements MembersInjector<ShopActivity> {
    private final javax.inject.Provider<ShopPresenter> shopPresenterProvider;

    public ShopActivity_MembersInjector(javax.inject.Provider<ShopPresenter> shopPresenterProvider) {
        this.shopPresenterProvider = shopPresenterProvider;
    }

    @Override
    public void injectMembers(ShopActivity instance) {
        injectShopPresenter(instance, shopPresenterProvider.get());
    }

  public static void injectShopPresenter(ShopActivity instance, ShopPresenter shopPresenter) {
    instance.shopPresenter = shopPresenter;
  }
}
