/*
 * Dagger members injector for the order-success fragment: injectMembers takes one presenter from
 * the provider and passes it to the static injectPresenter, which only assigns the fragment's
 * presenter field.
 */
package store.panda.client.presentation.screens.orders.dialog;

public final class OrderSuccessBottomSheetFragmentMembersInjector implements dagger.MembersInjector<OrderSuccessBottomSheetFragment> {
    private final javax.inject.Provider<OrderSuccessPresenter> presenterProvider;

    public OrderSuccessBottomSheetFragmentMembersInjector(javax.inject.Provider<OrderSuccessPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(OrderSuccessBottomSheetFragment instance) {
        // A fresh get() runs on each injection; whether that returns a new or shared presenter is
        // up to the provider's binding.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(OrderSuccessBottomSheetFragment instance, OrderSuccessPresenter presenter){
        instance.presenter = presenter;
    }
}
