package store.panda.client.presentation.screens.orders.dialog;

public final class OrderSuccessBottomSheetFragmentMembersInjector implements d.b_2<OrderSuccessBottomSheetFragment> {
    public static void injectPresenter(OrderSuccessBottomSheetFragment instance, OrderSuccessPresenter presenter){
        instance.presenter = presenter;
    }
}
