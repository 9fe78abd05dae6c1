/*
 * Supplies the reviews bottom sheet fragment with its presenter. injectMembers asks the provider
 * given to the constructor for a presenter and assigns it to leaveReviewsActionPresenter through
 * the static injectPresenter, which can also be called directly with a ready presenter.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.leavereviews;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LeaveReviewsActionBottomSheetFragmentInjector implements MembersInjector<LeaveReviewsActionBottomSheetFragment> {
    private final Provider<LeaveReviewsActionPresenter> presenterProvider;

    public LeaveReviewsActionBottomSheetFragmentInjector(Provider<LeaveReviewsActionPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(LeaveReviewsActionBottomSheetFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter (
        LeaveReviewsActionBottomSheetFragment fragment,
        LeaveReviewsActionPresenter presenter
    ){
        fragment.leaveReviewsActionPresenter = presenter;
    }
}
