package store.panda.client.presentation.screens.reviews.myreviews;

import dagger.MembersInjector;

import store.panda.client.analytics.appsflyer.ReviewAnalytics;
import store.panda.client.presentation.screens.reviews.common.ReviewStatesDelegate;
import store.panda.client.presentation.util.DateFormatter;

/**
 * Writes each injected dependency straight into MyReviewsActivity's fields. The activity uses them
 * right after activityComponent().inject in onCreate.
 */
public final class MyReviewsActivity_MembersInjector implements MembersInjector<MyReviewsActivity> {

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
