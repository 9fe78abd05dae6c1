package store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.social;

import dagger.MembersInjector;
import store.panda.client.presentation.util.DialogFactory;

/**
 * The presenter goes into socialActionPresenter, not presenter as in the other sheets. The dialog
 * factory goes into alertDialogFactory.
 */
public final class SocialActionBottomSheetFragmentInjector implements MembersInjector<SocialActionBottomSheetFragment> {
    public static void injectPresenter (
        SocialActionBottomSheetFragment fragment,
        SocialActionPresenter presenter
    ){
        fragment.socialActionPresenter = presenter;
    }

    public static void injectHelper (
        SocialActionBottomSheetFragment fragment,
        DialogFactory dialogFactory
    ){
        fragment.alertDialogFactory = dialogFactory;
    }
}
