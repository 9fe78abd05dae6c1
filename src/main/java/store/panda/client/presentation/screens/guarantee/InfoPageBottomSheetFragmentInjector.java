package store.panda.client.presentation.screens.guarantee;

public final class InfoPageBottomSheetFragmentInjector implements dagger.MembersInjector<InfoPageBottomSheetFragment> {
  /**
   * Assigns the field directly, so presenter must be visible from this package.
   */
  public static void injectPresenter(InfoPageBottomSheetFragment instance, InfoPagePresenter presenter) {
    instance.presenter = presenter;
  }
}
