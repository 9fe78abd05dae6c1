/*
 * Fills the injectable fields of a MainActivity from four providers: the main presenter, the
 * payment manager, the counters presenter and the catalog manager. injectMembers asks each
 * provider for a value once and hands it to a matching static helper. Each helper writes straight
 * into a field of the activity, so those fields must be visible from this package. The static
 * helpers can also be called on their own to set a single field, for example with a test double.
 * Nothing here checks for null, so a provider that returns null leaves the matching field null.
 */
package store.panda.client.presentation.screens.main;

import javax.inject.Provider;

import dagger.MembersInjector;

import store.panda.client.googlepay.GooglePayManager;
import store.panda.client.counters.CountersPresenter;
import store.panda.client.presentation.util.MainCatalogManager;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> mainPresenterProvider;
  private final Provider<GooglePayManager> walletPaymentManagerProvider;
  private final Provider<CountersPresenter> countersVisibilityDelegateProvider;
  private final Provider<MainCatalogManager> mainCatalogManagerProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> mainPresenterProvider, Provider<GooglePayManager> walletPaymentManagerProvider, Provider<CountersPresenter> countersVisibilityDelegateProvider, Provider<MainCatalogManager> mainCatalogManagerProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
    this.walletPaymentManagerProvider = walletPaymentManagerProvider;
    this.countersVisibilityDelegateProvider = countersVisibilityDelegateProvider;
    this.mainCatalogManagerProvider = mainCatalogManagerProvider;
  }

  /**
   * Sets the fields in a fixed order: presenter, payment manager, counters delegate, catalog
   * manager. Each provider is queried exactly once per injection.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectMainPresenter(instance, mainPresenterProvider.get());
    injectWalletPaymentManager(instance, walletPaymentManagerProvider.get());
    injectCountersVisibilityDelegate(instance, countersVisibilityDelegateProvider.get());
    injectMainCatalogManager(instance, mainCatalogManagerProvider.get());
  }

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
