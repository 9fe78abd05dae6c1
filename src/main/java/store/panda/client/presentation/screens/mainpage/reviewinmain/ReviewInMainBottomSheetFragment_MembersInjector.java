package store.panda.client.presentation.screens.mainpage.reviewinmain;

import d.MembersInjector;

/**
 * Sets the presenter by direct field write, so the field must not be private.
 */
public final class ReviewInMainBottomSheetFragment_MembersInjector implements MembersInjector<ReviewInMainBottomSheetFragment> {
  public static void injectPresenter(ReviewInMainBottomSheetFragment instance,
      ReviewInMainPresenter presenter) {
    instance.presenter = presenter;
  }
}
