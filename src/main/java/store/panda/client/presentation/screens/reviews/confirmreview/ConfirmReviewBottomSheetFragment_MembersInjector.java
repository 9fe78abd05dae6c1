/*
 * Fills the presenter field of a ConfirmReviewBottomSheetFragment. injectMembers takes one
 * instance from the Provider on each call and hands it to the static injectPresenter, which writes
 * the package-private field directly. Each injection therefore gets whatever the provider returns
 * at that moment.
 */
package store.panda.client.presentation.screens.reviews.confirmreview;

import javax.inject.Provider;

public final class ConfirmReviewBottomSheetFragment_MembersInjector implements dagger.MembersInjector<ConfirmReviewBottomSheetFragment> {
    private final Provider<ConfirmReviewBottomPresenter> presenterProvider;

    public ConfirmReviewBottomSheetFragment_MembersInjector(Provider<ConfirmReviewBottomPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ConfirmReviewBottomSheetFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ConfirmReviewBottomSheetFragment instance, ConfirmReviewBottomPresenter presenter) {
        instance.presenter = presenter;
    }
}
