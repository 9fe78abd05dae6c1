package store.panda.client.presentation.screens.shop;

import dagger.MembersInjector;

import store.panda.client.presentation.util.dismissiblebottomfragment.DismissiblePresenter;

public final class ShopVerificationBottomSheetFragment_MembersInjector implements MembersInjector<ShopVerificationBottomSheetFragment> {
  /**
   * Sets the DismissiblePresenter field directly, so that field must stay non-private.
   */
  public static void injectPresenter(ShopVerificationBottomSheetFragment instance,
      DismissiblePresenter presenter) {
    instance.presenter = presenter;
  }
}
