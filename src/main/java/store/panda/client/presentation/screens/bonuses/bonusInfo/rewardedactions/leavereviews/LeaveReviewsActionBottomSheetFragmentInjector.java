package store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.leavereviews;

import dagger.MembersInjector;

/**
 * Only the presenter is injected here; no dialog factory is set.
 */
public final class LeaveReviewsActionBottomSheetFragmentInjector implements MembersInjector<LeaveReviewsActionBottomSheetFragment> {
    public static void injectPresenter (
        LeaveReviewsActionBottomSheetFragment fragment,
        LeaveReviewsActionPresenter presenter
    ){
        fragment.presenter = presenter;
    }
}
