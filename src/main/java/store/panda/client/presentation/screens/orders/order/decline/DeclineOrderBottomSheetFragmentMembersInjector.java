package store.panda.client.presentation.screens.orders.order.decline;

public final class DeclineOrderBottomSheetFragmentMembersInjector implements d.b_2<DeclineOrderBottomSheetFragment> {
    public static void injectPresenter(DeclineOrderBottomSheetFragment instance, DeclineOrderPresenter presenter){
        instance.presenter = presenter;
    }
    public static void injectRouter(DeclineOrderBottomSheetFragment instance, DeclineAdapter adapter){
        instance.declineAdapter = adapter;
    }
}
