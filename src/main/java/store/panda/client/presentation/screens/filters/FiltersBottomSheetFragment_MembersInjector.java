package store.panda.client.presentation.screens.filters;

public final class FiltersBottomSheetFragment_MembersInjector implements d.b_2<FiltersBottomSheetFragment> {
  /**
   * Sets the fragment's presenter field directly, replacing any earlier value.
   */
  public static void injectPresenter(FiltersBottomSheetFragment instance, FiltersPresenter presenter) {
    instance.presenter = presenter;
  }
}
