/*
 * Dagger members injector for ShopVerificationBottomSheetFragment. On each injectMembers call it
 * takes a DismissiblePresenter from the provider and assigns it to the fragment's presenter field
 * via the static injectPresenter. That static method also accepts a presenter supplied directly.
 */
package store.panda.client.presentation.screens.shop;

import dagger.MembersInjector;

import store.panda.client.presentation.util.dismissiblebottomfragment.DismissiblePresenter;

public final class ShopVerificationBottomSheetFragment_MembersInjector implements MembersInjector<ShopVerificationBottomSheetFragment> {
    private final javax.inject.Provider<DismissiblePresenter> presenterProvider;

    public ShopVerificationBottomSheetFragment_MembersInjector(javax.inject.Provider<DismissiblePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ShopVerificationBottomSheetFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

  public static void injectPresenter(ShopVerificationBottomSheetFragment instance,
      DismissiblePresenter presenter) {
    instance.presenter = presenter;
  }
}
