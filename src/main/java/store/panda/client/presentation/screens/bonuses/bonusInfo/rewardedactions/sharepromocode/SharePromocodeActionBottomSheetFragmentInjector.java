package store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.sharepromocode;

import dagger.MembersInjector;
import store.panda.client.presentation.util.ClipboardHelper;
import store.panda.client.presentation.util.DialogFactory;

public final class SharePromocodeActionBottomSheetFragmentInjector implements MembersInjector<SharePromocodeActionBottomSheetFragment> {
    public static void injectPresenter (
        SharePromocodeActionBottomSheetFragment fragment,
        SharePromocodeActionPresenter presenter
    ){
        fragment.presenter = presenter;
    }

    /**
     * Despite its name, this method stores a ClipboardHelper in the fragment's clipboardManager
     * field.
     */
    public static void injectPromocodeHelper (
        SharePromocodeActionBottomSheetFragment fragment,
        ClipboardHelper clipboardHelper
    ){
        fragment.clipboardManager = clipboardHelper;
    }

    /**
     * Stores the DialogFactory in alertDialogFactory. Each setter touches a different field, so
     * they can run in any order.
     */
    public static void injectExtraHelper (
        SharePromocodeActionBottomSheetFragment fragment,
        DialogFactory dialogFactory
    ){
        fragment.alertDialogFactory = dialogFactory;
    }
}
