package store.panda.client.presentation.screens.products.screen;

import d.b_2;

import store.panda.client.presentation.util.DialogFactory;

/**
 * Writes ProductsFragment.dialogHelper directly, so that field must stay visible to this package.
 */
public final class ProductsFragmentMembersInjector implements b_2<ProductsFragment> {
  public static void injectViewHelper(ProductsFragment instance,
      DialogFactory viewHelper) {
    instance.dialogHelper = viewHelper;
  }
}
