/*
 * Sets the presenter, dialog factory, review analytics and date formatter on a
 * ProductOrShopReviewsActivity by writing each one straight into the activity's field through its
 * own static method. The four setters share no state and may be called in any order. The instance
 * method injectMembers cannot be used to inject, because it throws.
 */
package store.panda.client.presentation.screens.reviews.productshopreviews;

import dagger.MembersInjector;

import store.panda.client.analytics.appsflyer.ReviewAnalytics;
import store.panda.client.presentation.util.DateFormatter;
import store.panda.client.presentation.util.DialogFactory;

public final class ProductOrShopReviewsActivityInjector implements MembersInjector<ProductOrShopReviewsActivity> {
  public static void injectPresenter(ProductOrShopReviewsActivity instance,
      ProductShopReviewsPresenter presenter) {
    instance.productShopReviewsPresenter = presenter;
  }

  public static void injectAlertDialogFactory(ProductOrShopReviewsActivity instance,
      DialogFactory alertDialogFactory) {
    instance.alertDialogFactory = alertDialogFactory;
  }

  public static void injectReviewAnalyticsManager(ProductOrShopReviewsActivity instance,
      ReviewAnalytics reviewAnalyticsManager) {
    instance.reviewAnalyticsManager = reviewAnalyticsManager;
  }

  public static void injectDateFormatter(ProductOrShopReviewsActivity instance,
      DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  // Members are injected through the static methods above.
  @Override
  public void injectMembers(ProductOrShopReviewsActivity instance) {
    // A caller that goes through the MembersInjector interface gets UnsupportedOperationException,
    // so injection has to use the static setters above.
    throw new UnsupportedOperationException();
  }
}
