package store.panda.client.presentation.screens.main;

import dagger.MembersInjector;

import store.panda.client.googlepay.GooglePayManager;
import store.panda.client.counters.CountersPresenter;
import store.panda.client.presentation.util.MainCatalogManager;

/**
 * Each static method writes one field of MainActivity directly. Those fields must not be private,
 * so they stay reachable from this package.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {

    public static void injectMainPresenter(MainActivity instance, MainPresenter mainPresenter) {
        instance.mainPresenter = mainPresenter;
    }

    public static void injectWalletPaymentManager(MainActivity instance, GooglePayManager walletPaymentManager) {
        instance.walletPaymentManager = walletPaymentManager;
    }

    public static void injectCountersVisibilityDelegate(MainActivity instance, CountersPresenter countersVisibilityDelegate) {
        instance.countersVisibilityDelegate = countersVisibilityDelegate;
    }


    public static void injectMainCatalogManager(MainActivity instance, MainCatalogManager mainCatalogManager) {
        instance.mainCatalogManager = mainCatalogManager;
    }
}
