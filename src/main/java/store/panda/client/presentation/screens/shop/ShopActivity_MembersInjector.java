package store.panda.client.presentation.screens.shop;

import dagger.MembersInjector;

public final class ShopActivity_MembersInjector implements MembersInjector<ShopActivity> {
  /**
   * Sets the field directly, so shopPresenter must not be private.
   */
  public static void injectShopPresenter(ShopActivity instance, ShopPresenter shopPresenter) {
    instance.shopPresenter = shopPresenter;
  }
}
