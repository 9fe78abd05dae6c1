package store.panda.client.presentation.views.reportReview;

import store.panda.client.presentation.util.DialogFactory;

import dagger.MembersInjector;

/**
 * Sets the fragment's injected fields directly; each method only assigns and makes no null check.
 */
public final class ReviewActionsBottomSheetFragment_MembersInjector
    implements MembersInjector<ReviewActionsBottomSheetFragment> {
  public static void injectPresenter(
          ReviewActionsBottomSheetFragment instance, ReportReviewActionPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Fills the alertDialogFactory field.
   */
  public static void injectHelper(
          ReviewActionsBottomSheetFragment instance, DialogFactory alertDialogFactory) {
    instance.alertDialogFactory = alertDialogFactory;
  }
}
