/*
 * Gives the social bottom sheet fragment its presenter and dialog factory. injectMembers takes one
 * instance from each of the two providers stored by the constructor and passes it to a static
 * setter. Each setter writes a single fragment field and can also be invoked separately with an
 * existing instance.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.social;

import dagger.MembersInjector;
import javax.inject.Provider;
import store.panda.client.presentation.util.DialogFactory;

/**
 * The presenter goes into socialActionPresenter. The dialog
 * factory goes into alertDialogFactory.
 */
public final class SocialActionBottomSheetFragmentInjector implements MembersInjector<SocialActionBottomSheetFragment> {
    private final Provider<SocialActionPresenter> presenterProvider;
    private final Provider<DialogFactory> alertDialogFactoryProvider;

    public SocialActionBottomSheetFragmentInjector(Provider<SocialActionPresenter> presenterProvider, Provider<DialogFactory> alertDialogFactoryProvider) {
        this.presenterProvider = presenterProvider;
        this.alertDialogFactoryProvider = alertDialogFactoryProvider;
    }

    @Override
    public void injectMembers(SocialActionBottomSheetFragment instance) {
        // Both fields are set before injectMembers returns, and a new provider value replaces
        // whatever the fragment held.
        injectPresenter(instance, presenterProvider.get());
        injectHelper(instance, alertDialogFactoryProvider.get());
    }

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
