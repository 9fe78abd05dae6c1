/*
 * Dagger members injector that sets the fragment's presenter field: injectMembers asks the
 * provider for a presenter on each call, and the static injectPresenter assigns an already built
 * one directly.
 */
package store.panda.client.presentation.screens.dobro;

import javax.inject.Provider;

public final class DobroInfoBottomSheetFragment_MembersInjector implements dagger.MembersInjector<DobroInfoBottomSheetFragment> {
  private final Provider<DobroInfoPresenter> presenterProvider;

  public DobroInfoBottomSheetFragment_MembersInjector(Provider<DobroInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DobroInfoBottomSheetFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DobroInfoBottomSheetFragment instance, DobroInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
