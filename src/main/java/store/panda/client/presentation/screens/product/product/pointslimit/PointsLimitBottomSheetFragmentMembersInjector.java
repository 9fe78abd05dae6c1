package store.panda.client.presentation.screens.product.product.pointslimit;

import store.panda.client.presentation.util.AnalyticsTracker;

/**
 * Each setter writes one field and nothing else. A null argument just leaves that field null.
 */
public final class PointsLimitBottomSheetFragmentMembersInjector implements d.b_2<PointsLimitBottomSheetFragment> {

  public static void injectPresenter(PointsLimitBottomSheetFragment instance,
      PointsLimitPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(PointsLimitBottomSheetFragment instance,
      AnalyticsTracker userNameFormatter) {
    instance.userNameFormatter = userNameFormatter;
  }
}
