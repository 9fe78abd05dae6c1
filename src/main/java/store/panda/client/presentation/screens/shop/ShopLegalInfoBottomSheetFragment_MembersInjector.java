/*
 * Dagger members injector for ShopLegalInfoBottomSheetFragment. Each injectMembers call takes one
 * SmartDismissiblePresenter typed on Legal from the provider and assigns it to the fragment's
 * presenter field through the static injectPresenter. That static method can also be called
 * directly with a ready presenter.
 */
package store.panda.client.presentation.screens.shop;

import dagger.MembersInjector;

import store.panda.client.data.model.Legal;
import store.panda.client.presentation.util.dismissiblebottomfragment.SmartDismissiblePresenter;

public final class ShopLegalInfoBottomSheetFragment_MembersInjector implements MembersInjector<ShopLegalInfoBottomSheetFragment> {
    private final javax.inject.Provider<SmartDismissiblePresenter<Legal>> presenterProvider;

    public ShopLegalInfoBottomSheetFragment_MembersInjector(javax.inject.Provider<SmartDismissiblePresenter<Legal>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ShopLegalInfoBottomSheetFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

  public static void injectPresenter(ShopLegalInfoBottomSheetFragment instance,
      SmartDismissiblePresenter<Legal> presenter) {
    instance.presenter = presenter;
  }
}
