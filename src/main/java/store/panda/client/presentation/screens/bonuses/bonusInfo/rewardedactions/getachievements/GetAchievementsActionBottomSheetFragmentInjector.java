package store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.getachievements;

import dagger.MembersInjector;

/**
 * Sets the fragment's presenter field, which must happen before the presenter is used.
 */
public final class GetAchievementsActionBottomSheetFragmentInjector implements MembersInjector<GetAchievementsActionBottomSheetFragment> {
    public static void injectPresenter (
        GetAchievementsActionBottomSheetFragment fragment,
        GetAchievementsActionPresenter presenter
    ){
        fragment.presenter = presenter;
    }
}
