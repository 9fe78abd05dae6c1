/*
 * Dagger members injector for the delivery sheet: each injectMembers call takes one presenter from
 * the provider and writes it into the fragment's package-visible presenter field through the
 * static injectPresenter.
 */
package store.panda.client.presentation.screens.orders.order.delivery;

import dagger.MembersInjector;

public final class ConfirmReviewOnDeliveryBottomSheetFragmentMembersInjector implements MembersInjector<ConfirmReviewOnDeliveryBottomSheetFragment> {
    private final javax.inject.Provider<ReviewOnDeliveryPresenter> presenterProvider;

    public ConfirmReviewOnDeliveryBottomSheetFragmentMembersInjector(javax.inject.Provider<ReviewOnDeliveryPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ConfirmReviewOnDeliveryBottomSheetFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ConfirmReviewOnDeliveryBottomSheetFragment instance, ReviewOnDeliveryPresenter presenter){
        instance.presenter = presenter;
    }
}
