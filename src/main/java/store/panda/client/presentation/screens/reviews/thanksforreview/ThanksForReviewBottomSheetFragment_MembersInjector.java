/*
 * Fills the fragment's presenter field from a Dagger provider: injectMembers asks the provider for
 * a presenter on each call and passes it to the static injectPresenter, which writes the field
 * directly, so that field must stay visible from this package.
 */
package store.panda.client.presentation.screens.reviews.thanksforreview;

import javax.inject.Provider;

public final class ThanksForReviewBottomSheetFragment_MembersInjector implements dagger.MembersInjector<ThanksForReviewBottomSheetFragment> {
    private final Provider<ThanksForReviewPresenter> presenterProvider;

    public ThanksForReviewBottomSheetFragment_MembersInjector(Provider<ThanksForReviewPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ThanksForReviewBottomSheetFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ThanksForReviewBottomSheetFragment instance, ThanksForReviewPresenter presenter) {
        instance.presenter = presenter;
    }
}
