/*
 * Injects three dependencies into the promocode-sharing bottom sheet fragment: its presenter, a
 * ClipboardHelper and a DialogFactory. injectMembers draws one instance from each provider given
 * to the constructor and passes it to a static setter that writes one fragment field. Because the
 * three setters touch different fields, their order does not change the result.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.sharepromocode;

import dagger.MembersInjector;
import javax.inject.Provider;
import store.panda.client.presentation.util.ClipboardHelper;
import store.panda.client.presentation.util.DialogFactory;

public final class SharePromocodeActionBottomSheetFragmentInjector implements MembersInjector<SharePromocodeActionBottomSheetFragment> {
    private final Provider<SharePromocodeActionPresenter> presenterProvider;
    private final Provider<ClipboardHelper> clipboardHelperProvider;
    private final Provider<DialogFactory> alertDialogFactoryProvider;

    /**
     * The constructor stores the providers without calling them; no instance is created until
     * injectMembers runs.
     */
    public SharePromocodeActionBottomSheetFragmentInjector(Provider<SharePromocodeActionPresenter> presenterProvider, Provider<ClipboardHelper> clipboardHelperProvider, Provider<DialogFactory> alertDialogFactoryProvider) {
        this.presenterProvider = presenterProvider;
        this.clipboardHelperProvider = clipboardHelperProvider;
        this.alertDialogFactoryProvider = alertDialogFactoryProvider;
    }

    @Override
    public void injectMembers(SharePromocodeActionBottomSheetFragment instance) {
        // Each provider's get() is called on every injectMembers call, so injecting the same
        // fragment twice replaces all three fields.
        injectPresenter(instance, presenterProvider.get());
        injectPromocodeHelper(instance, clipboardHelperProvider.get());
        injectExtraHelper(instance, alertDialogFactoryProvider.get());
    }

    public static void injectPresenter (
        SharePromocodeActionBottomSheetFragment fragment,
        SharePromocodeActionPresenter presenter
    ){
        fragment.sharePromocodeActionPresenter = presenter;
    }

    /**
     * Despite its name, this method stores a ClipboardHelper in the fragment's pandaoClipboardManager
     * field.
     */
    public static void injectPromocodeHelper (
        SharePromocodeActionBottomSheetFragment fragment,
        ClipboardHelper clipboardHelper
    ){
        fragment.pandaoClipboardManager = clipboardHelper;
    }

    public static void injectExtraHelper (
        SharePromocodeActionBottomSheetFragment fragment,
        DialogFactory dialogFactory
    ){
        fragment.alertDialogFactory = dialogFactory;
    }
}
