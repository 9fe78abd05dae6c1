package store.panda.client.presentation.screens.orders.protection;

/**
 * This assigns the presenter field on the fragment as given.
 */
public final class ProtectionInfoBottomSheetFragmentInjector implements d.b_2<ProtectionInfoBottomSheetFragment> {
  public static void injectPresenter(ProtectionInfoBottomSheetFragment instance, ProtectionPresenter presenter) {
    instance.presenter = presenter;
  }
}
