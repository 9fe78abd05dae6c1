package store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.appreview;

import d.b_2;
import store.panda.client.presentation.util.DialogFactory;

/**
 * These static setters fill the fragment's fields, so they must run before the fragment reads
 * presenter or alertDialogFactory.
 */
public final class AppReviewActionBottomSheetFragmentInjector implements b_2<AppReviewActionBottomSheetFragment> {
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
