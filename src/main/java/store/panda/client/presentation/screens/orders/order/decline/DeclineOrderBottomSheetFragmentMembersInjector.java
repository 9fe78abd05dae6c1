/*
 * Dagger members injector for the decline fragment that sets two fields in a fixed order,
 * presenter first, then the adapter. Each field gets its own get() from its own provider on every
 * injection.
 */
package store.panda.client.presentation.screens.orders.order.decline;

public final class DeclineOrderBottomSheetFragmentMembersInjector implements dagger.MembersInjector<DeclineOrderBottomSheetFragment> {
    private final javax.inject.Provider<DeclineOrderPresenter> presenterProvider;

    private final javax.inject.Provider<DeclineAdapter> adapterProvider;

    public DeclineOrderBottomSheetFragmentMembersInjector(javax.inject.Provider<DeclineOrderPresenter> presenterProvider, javax.inject.Provider<DeclineAdapter> adapterProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public void injectMembers(DeclineOrderBottomSheetFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectRouter(instance, adapterProvider.get());
    }

    public static void injectPresenter(DeclineOrderBottomSheetFragment instance, DeclineOrderPresenter presenter){
        instance.presenter = presenter;
    }
    /**
     * Assigns the DeclineAdapter to declineAdapter, whatever the method name says.
     */
    public static void injectRouter(DeclineOrderBottomSheetFragment instance, DeclineAdapter adapter){
        instance.declineAdapter = adapter;
    }
}
