package store.panda.client.presentation.screens.dobro;

public final class DobroInfoBottomSheetFragment_MembersInjector implements dagger.MembersInjector<DobroInfoBottomSheetFragment> {
  /**
   * Writes the field directly, so presenter must stay non-private in the fragment.
   */
  public static void injectPresenter(DobroInfoBottomSheetFragment instance, DobroInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
