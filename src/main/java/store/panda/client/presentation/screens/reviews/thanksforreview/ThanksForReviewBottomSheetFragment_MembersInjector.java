package store.panda.client.presentation.screens.reviews.thanksforreview;

public final class ThanksForReviewBottomSheetFragment_MembersInjector implements dagger.MembersInjector<ThanksForReviewBottomSheetFragment> {

    /**
     * Sets the field directly. The fragment must not read presenter before this runs.
     */
    public static void injectPresenter(ThanksForReviewBottomSheetFragment instance, ThanksForReviewPresenter presenter) {
        instance.presenter = presenter;
    }
}
