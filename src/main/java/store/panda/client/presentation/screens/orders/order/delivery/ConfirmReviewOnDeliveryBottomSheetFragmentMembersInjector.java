package store.panda.client.presentation.screens.orders.order.delivery;

import d.b_2;

public final class ConfirmReviewOnDeliveryBottomSheetFragmentMembersInjector implements b_2<ConfirmReviewOnDeliveryBottomSheetFragment> {
    public static void injectPresenter(ConfirmReviewOnDeliveryBottomSheetFragment instance, ReviewOnDeliveryPresenter presenter){
        instance.presenter = presenter;
    }
}
