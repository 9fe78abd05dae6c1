/*
 * Fills the two injectable fields of a PointsLimitBottomSheetFragment, presenter and
 * userNameFormatter, from Dagger providers. injectMembers takes one value from each provider and
 * passes it to a public static setter, and those setters only assign the field, so they can also
 * be called on their own.
 */
package store.panda.client.presentation.screens.product.product.pointslimit;

import store.panda.client.presentation.util.AnalyticsTracker;

public final class PointsLimitBottomSheetFragmentMembersInjector implements dagger.MembersInjector<PointsLimitBottomSheetFragment> {
    private final javax.inject.Provider<PointsLimitPresenter> presenterProvider;

    private final javax.inject.Provider<AnalyticsTracker> userNameFormatterProvider;

    public PointsLimitBottomSheetFragmentMembersInjector(javax.inject.Provider<PointsLimitPresenter> presenterProvider, javax.inject.Provider<AnalyticsTracker> userNameFormatterProvider) {
        this.presenterProvider = presenterProvider;
        this.userNameFormatterProvider = userNameFormatterProvider;
    }

    @Override
    public void injectMembers(PointsLimitBottomSheetFragment instance) {
        // The presenter is assigned first, then the AnalyticsTracker value. get() runs on every
        // injection, so each fragment receives whatever its provider returns at that moment.
        injectPresenter(instance, presenterProvider.get());
        injectAnalytics(instance, userNameFormatterProvider.get());
    }

  public static void injectPresenter(PointsLimitBottomSheetFragment instance,
      PointsLimitPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(PointsLimitBottomSheetFragment instance,
      AnalyticsTracker userNameFormatter) {
    instance.userNameFormatter = userNameFormatter;
  }
}
