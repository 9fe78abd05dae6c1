/*
 * Fills the two injectable fields of a BonusInfoActivity from Dagger providers. The constructor
 * keeps one provider per field, and injectMembers takes a value from each and hands it to the
 * matching static setter. The setters write the package-visible fields directly, so a caller can
 * also inject a ready presenter or dialog factory on its own.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.screen;

import dagger.MembersInjector;
import javax.inject.Provider;

import store.panda.client.presentation.util.DialogFactory;

public final class BonusInfoActivity_MembersInjector implements MembersInjector<BonusInfoActivity> {
    private final Provider<BonusInfoPresenter> bonusInfoPresenterProvider;
    private final Provider<DialogFactory> alertDialogFactoryProvider;

    public BonusInfoActivity_MembersInjector(Provider<BonusInfoPresenter> bonusInfoPresenterProvider, Provider<DialogFactory> alertDialogFactoryProvider) {
        this.bonusInfoPresenterProvider = bonusInfoPresenterProvider;
        this.alertDialogFactoryProvider = alertDialogFactoryProvider;
    }

    @Override
    public void injectMembers(BonusInfoActivity instance) {
        // The presenter is set first and the dialog factory second, each taken from its own
        // provider at the moment of injection.
        injectBonusInfoPresenter(instance, bonusInfoPresenterProvider.get());
        injectAlertDialogFactory(instance, alertDialogFactoryProvider.get());
    }

    public static void injectBonusInfoPresenter(BonusInfoActivity instance, BonusInfoPresenter bonusInfoPresenter) {
        instance.bonusInfoPresenter = bonusInfoPresenter;
    }

    public static void injectAlertDialogFactory(BonusInfoActivity instance, DialogFactory alertDialogFactory) {
        instance.alertDialogFactory = alertDialogFactory;
    }
}
