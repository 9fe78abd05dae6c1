package store.panda.client.presentation.screens.search.view.dashboard;

import dagger.MembersInjector;

import store.panda.client.analytics.appsflyer.AnalyticsTracker;
import store.panda.client.presentation.util.DialogFactory;

/**
 * Static injectors that write package-private fields, so presenter, productActions and
 * ratingDialogs must stay non-private.
 */
public final class DashBoardFragment_MembersInjector implements MembersInjector<DashBoardFragment> {

    public static void injectPresenter(DashBoardFragment instance, DashboardPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectProductActions(DashBoardFragment instance, AnalyticsTracker productActions) {
        instance.productActions = productActions;
    }

    public static void injectRatingDialogs(DashBoardFragment instance, DialogFactory ratingDialogs) {
        instance.ratingDialogs = ratingDialogs;
    }
}
