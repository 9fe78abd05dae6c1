/*
 * Fills the two injected fields of the app-review bottom sheet fragment from Dagger providers.
 * injectMembers takes one presenter and one dialog factory from the providers held since
 * construction. It hands each to a static setter that writes the matching fragment field, and
 * those setters can also be called directly with ready instances.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.appreview;

import dagger.MembersInjector;
import javax.inject.Provider;
import store.panda.client.presentation.util.DialogFactory;

/**
 * These static setters fill the fragment's fields, so they must run before the fragment reads
 * rewardedActionPresenter or alertDialogFactory.
 */
public final class AppReviewActionBottomSheetFragmentInjector implements MembersInjector<AppReviewActionBottomSheetFragment> {
    private final Provider<AppReviewActionPresenter> presenterProvider;
    private final Provider<DialogFactory> alertDialogFactoryProvider;

    public AppReviewActionBottomSheetFragmentInjector(Provider<AppReviewActionPresenter> presenterProvider, Provider<DialogFactory> alertDialogFactoryProvider) {
        this.presenterProvider = presenterProvider;
        this.alertDialogFactoryProvider = alertDialogFactoryProvider;
    }

    @Override
    public void injectMembers(AppReviewActionBottomSheetFragment instance) {
        // Each call to injectMembers asks both providers again, so whether the fragment gets a
        // shared or a new presenter depends on how the provider is scoped.
        injectPresenter(instance, presenterProvider.get());
        injectHelper(instance, alertDialogFactoryProvider.get());
    }

    public static void injectPresenter (
        AppReviewActionBottomSheetFragment fragment,
        AppReviewActionPresenter presenter
    ){
        fragment.rewardedActionPresenter = presenter;
    }

    public static void injectHelper (
        AppReviewActionBottomSheetFragment fragment,
        DialogFactory dialogFactory
    ){
        fragment.alertDialogFactory = dialogFactory;
    }
}
