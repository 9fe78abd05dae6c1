package store.panda.client.presentation.screens.bonuses.bonusInfo.screen;

import dagger.MembersInjector;

import store.panda.client.presentation.util.DialogFactory;

/**
 * Static setters write straight into the activity's fields, so bonusInfoPresenter and
 * alertDialogFactory cannot be private.
 */
public final class BonusInfoActivity_MembersInjector implements MembersInjector<BonusInfoActivity> {
    public static void injectBonusInfoPresenter(BonusInfoActivity instance, BonusInfoPresenter bonusInfoPresenter) {
        instance.bonusInfoPresenter = bonusInfoPresenter;
    }

    public static void injectAlertDialogFactory(BonusInfoActivity instance, DialogFactory alertDialogFactory) {
        instance.alertDialogFactory = alertDialogFactory;
    }
}
