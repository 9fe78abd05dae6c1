/*
 * Dagger members injector for ReviewActionsBottomSheetFragment. injectMembers pulls one value from
 * each provider and writes it into the fragment's presenter and alertDialogFactory fields through
 * the two static helpers. The helpers can also be called directly with values already in hand,
 * without going through the providers.
 */
package store.panda.client.presentation.views.reportReview;

import store.panda.client.presentation.util.DialogFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewActionsBottomSheetFragment_MembersInjector
    implements MembersInjector<ReviewActionsBottomSheetFragment> {
  private final Provider<ReportReviewActionPresenter> presenterProvider;

  private final Provider<DialogFactory> alertDialogFactoryProvider;

  public ReviewActionsBottomSheetFragment_MembersInjector(
          Provider<ReportReviewActionPresenter> presenterProvider,
          Provider<DialogFactory> alertDialogFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.alertDialogFactoryProvider = alertDialogFactoryProvider;
  }

  @Override
  public void injectMembers(ReviewActionsBottomSheetFragment instance) {
    // Both providers are asked again on every injectMembers call, so whether a fragment gets a
    // shared or a new presenter depends on how the providers are scoped.
    injectPresenter(instance, presenterProvider.get());
    injectHelper(instance, alertDialogFactoryProvider.get());
  }

  public static void injectPresenter(
          ReviewActionsBottomSheetFragment instance, ReportReviewActionPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectHelper(
          ReviewActionsBottomSheetFragment instance, DialogFactory alertDialogFactory) {
    instance.alertDialogFactory = alertDialogFactory;
  }
}
