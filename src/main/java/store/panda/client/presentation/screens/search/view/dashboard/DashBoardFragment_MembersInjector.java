/*
 * Fills DashBoardFragment's presenter, analytics tracker and dialog factory from Dagger providers.
 * injectMembers takes one value from each provider and writes it into the matching field through
 * the static helpers. The fields must be set before onViewCreated uses the presenter and builds
 * the adapter.
 */
package store.panda.client.presentation.screens.search.view.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

import store.panda.client.analytics.appsflyer.AnalyticsTracker;
import store.panda.client.presentation.util.DialogFactory;

public final class DashBoardFragment_MembersInjector implements MembersInjector<DashBoardFragment> {
    /**
     * Each provider is asked for a value once per injected fragment; whether that gives a shared
     * or new object depends on the provider's binding.
     */
    private final Provider<DashboardPresenter> presenterProvider;

    private final Provider<AnalyticsTracker> productActionsProvider;

    private final Provider<DialogFactory> ratingDialogsProvider;

    public DashBoardFragment_MembersInjector(Provider<DashboardPresenter> presenterProvider,
            Provider<AnalyticsTracker> productActionsProvider, Provider<DialogFactory> ratingDialogsProvider) {
        this.presenterProvider = presenterProvider;
        this.productActionsProvider = productActionsProvider;
        this.ratingDialogsProvider = ratingDialogsProvider;
    }

    @Override
    public void injectMembers(DashBoardFragment instance) {
        // The three writes are independent, so their order carries no meaning.
        injectPresenter(instance, presenterProvider.get());
        injectProductActions(instance, productActionsProvider.get());
        injectRatingDialogs(instance, ratingDialogsProvider.get());
    }

    /**
     * The static helpers allow a single field to be written without building the whole injector.
     */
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
