package store.panda.client.presentation.screens.reviews.confirmreview;

/**
 * Sets the presenter field directly, so that field must stay non-private.
 */
public final class ConfirmReviewBottomSheetFragment_MembersInjector implements dagger.MembersInjector<ConfirmReviewBottomSheetFragment> {

    public static void injectPresenter(ConfirmReviewBottomSheetFragment instance, ConfirmReviewBottomPresenter presenter) {
        instance.presenter = presenter;
    }
}
