package store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.appreview;

import dagger.MembersInjector;
import store.panda.client.presentation.util.DialogFactory;

/**
 * These static setters fill the fragment's fields, so they must run before the fragment reads
 * presenter or alertDialogFactory.
 */
public final class AppReviewActionBottomSheetFragmentInjector implements MembersInjector<AppReviewActionBottomSheetFragment> {
    public static void injectPresenter (
        AppReviewActionBottomSheetFragment fragment,
        AppReviewActionPresenter presenter
    ){
        fragment.presenter = presenter;
    }

    public static void injectHelper (
        AppReviewActionBottomSheetFragment fragment,
        DialogFactory dialogFactory
    ){
        fragment.alertDialogFactory = dialogFactory;
    }
}
