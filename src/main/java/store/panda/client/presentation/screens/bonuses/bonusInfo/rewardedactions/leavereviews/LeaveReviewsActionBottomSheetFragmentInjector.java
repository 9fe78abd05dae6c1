package store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.leavereviews;

import d.b_2;

/**
 * Only the presenter is injected here; no dialog factory is set.
 */
public final class LeaveReviewsActionBottomSheetFragmentInjector implements b_2<LeaveReviewsActionBottomSheetFragment> {
    public static void injectPresenter (
        LeaveReviewsActionBottomSheetFragment fragment,
        LeaveReviewsActionPresenter presenter
    ){
        fragment.presenter = presenter;
    }
}
