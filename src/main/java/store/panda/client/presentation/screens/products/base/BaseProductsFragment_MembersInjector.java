package store.panda.client.presentation.screens.products.base;

import d.b_2;

import store.panda.client.presentation.products.insertion.InsertionAdapter;

/**
 * Static setters that write the fragment's fields directly. Both must run before the fragment
 * reaches onStart.
 */
public final class BaseProductsFragment_MembersInjector<T extends BaseProductsPresenter>
    implements b_2<BaseProductsFragment<T>> {
  public static <T extends BaseProductsPresenter> void injectPresenter(
      BaseProductsFragment<T> instance, T presenter) {
    instance.presenter = presenter;
  }

  public static <T extends BaseProductsPresenter> void injectListController(
      BaseProductsFragment<T> instance, InsertionAdapter listController) {
    instance.listController = listController;
  }
}
