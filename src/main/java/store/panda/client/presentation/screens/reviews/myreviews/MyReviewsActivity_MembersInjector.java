/*
 * Fills the four injected fields of MyReviewsActivity from Dagger providers: the presenter, the
 * state delegate, review analytics and the date formatter. injectMembers takes one value from each
 * provider per call, in that order, and stores it through the matching static setter. The setters
 * assign package-private fields directly, so this class has to live in the activity's package.
 * Each setter can also be called alone to set a single field.
 */
package store.panda.client.presentation.screens.reviews.myreviews;

import javax.inject.Provider;

import dagger.MembersInjector;

import store.panda.client.analytics.appsflyer.ReviewAnalytics;
import store.panda.client.presentation.screens.reviews.common.ReviewStatesDelegate;
import store.panda.client.presentation.util.DateFormatter;

public final class MyReviewsActivity_MembersInjector implements MembersInjector<MyReviewsActivity> {
  /**
   * Kept as providers rather than values, so each injection receives whatever the binding supplies
   * at that time.
   */
  private final Provider<MyReviewsPresenter> myReviewsPresenterProvider;

  private final Provider<ReviewStatesDelegate> statesDelegateProvider;

  private final Provider<ReviewAnalytics> reviewAnalyticsManagerProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  public MyReviewsActivity_MembersInjector(Provider<MyReviewsPresenter> myReviewsPresenterProvider,
      Provider<ReviewStatesDelegate> statesDelegateProvider,
      Provider<ReviewAnalytics> reviewAnalyticsManagerProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.myReviewsPresenterProvider = myReviewsPresenterProvider;
    this.statesDelegateProvider = statesDelegateProvider;
    this.reviewAnalyticsManagerProvider = reviewAnalyticsManagerProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  /**
   * Nothing is checked between the four assignments, so a provider that throws leaves the later
   * fields unset.
   */
  @Override
  public void injectMembers(MyReviewsActivity instance) {
    injectMyReviewsPresenter(instance, myReviewsPresenterProvider.get());
    injectStatesDelegate(instance, statesDelegateProvider.get());
    injectReviewAnalyticsManager(instance, reviewAnalyticsManagerProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
  }


    /**
     * Static, so it can be called without an injector instance.
     */
    public static void injectMyReviewsPresenter(MyReviewsActivity instance, MyReviewsPresenter myReviewsPresenter) {
        instance.myReviewsPresenter = myReviewsPresenter;
    }

    public static void injectStatesDelegate(MyReviewsActivity instance, ReviewStatesDelegate statesDelegate) {
        instance.statesDelegate = statesDelegate;
    }

    public static void injectReviewAnalyticsManager(MyReviewsActivity instance, ReviewAnalytics reviewAnalyticsManager) {
        instance.reviewAnalyticsManager = reviewAnalyticsManager;
    }

    public static void injectDateFormatter(MyReviewsActivity instance, DateFormatter dateFormatter) {
        instance.dateFormatter = dateFormatter;
    }
}
