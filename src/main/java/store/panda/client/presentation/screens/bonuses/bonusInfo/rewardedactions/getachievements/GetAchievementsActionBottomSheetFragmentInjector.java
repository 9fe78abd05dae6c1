/*
 * Injects the single presenter field of the achievements bottom sheet fragment. injectMembers
 * takes a presenter from the provider supplied at construction and passes it to the static
 * injectPresenter, which only assigns the fragment field and can be called on its own.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.getachievements;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GetAchievementsActionBottomSheetFragmentInjector implements MembersInjector<GetAchievementsActionBottomSheetFragment> {
    private final Provider<GetAchievementsActionPresenter> presenterProvider;

    public GetAchievementsActionBottomSheetFragmentInjector(Provider<GetAchievementsActionPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(GetAchievementsActionBottomSheetFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter (
        GetAchievementsActionBottomSheetFragment fragment,
        GetAchievementsActionPresenter presenter
    ){
        fragment.getAchievementsActionPresenter = presenter;
    }
}
