/*
 * Dagger members injector that sets ProtectionInfoBottomSheetFragment's presenter field from the
 * ProtectionPresenter provider, taking a fresh value on each injectMembers call; injectPresenter
 * can also set the field directly.
 */
package store.panda.client.presentation.screens.orders.protection;

public final class ProtectionInfoBottomSheetFragmentInjector implements dagger.MembersInjector<ProtectionInfoBottomSheetFragment> {
    private final javax.inject.Provider<ProtectionPresenter> presenterProvider;

    public ProtectionInfoBottomSheetFragmentInjector(javax.inject.Provider<ProtectionPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ProtectionInfoBottomSheetFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

  public static void injectPresenter(ProtectionInfoBottomSheetFragment instance, ProtectionPresenter presenter) {
    instance.presenter = presenter;
  }
}
