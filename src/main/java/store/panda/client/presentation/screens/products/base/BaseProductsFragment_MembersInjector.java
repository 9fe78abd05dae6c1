/*
 * Supplies a products fragment's presenter and list adapter from two providers, setting the
 * presenter first and the adapter second. The static helpers assign one field each, so a caller
 * can set a single dependency without going through the providers.
 */
package store.panda.client.presentation.screens.products.base;

import dagger.MembersInjector;

import store.panda.client.presentation.products.insertion.InsertionAdapter;

public final class BaseProductsFragment_MembersInjector<T extends BaseProductsPresenter>
    implements MembersInjector<BaseProductsFragment<T>> {
    private final javax.inject.Provider<T> presenterProvider;

    private final javax.inject.Provider<InsertionAdapter> listControllerProvider;

    public BaseProductsFragment_MembersInjector(javax.inject.Provider<T> presenterProvider, javax.inject.Provider<InsertionAdapter> listControllerProvider) {
        this.presenterProvider = presenterProvider;
        this.listControllerProvider = listControllerProvider;
    }

    @Override
    public void injectMembers(BaseProductsFragment<T> instance) {
        // Each injection calls get() on both providers, so a provider that builds new objects
        // gives every fragment its own presenter and adapter.
        injectPresenter(instance, presenterProvider.get());
        injectListController(instance, listControllerProvider.get());
    }

  public static <T extends BaseProductsPresenter> void injectPresenter(
      BaseProductsFragment<T> instance, T presenter) {
    instance.presenter = presenter;
  }

  public static <T extends BaseProductsPresenter> void injectListController(
      BaseProductsFragment<T> instance, InsertionAdapter listController) {
    instance.listController = listController;
  }
}
