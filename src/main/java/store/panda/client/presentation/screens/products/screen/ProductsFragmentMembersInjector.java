/*
 * Copies the DialogFactory from the injected provider into ProductsFragment's dialogHelper field;
 * injectMembers asks the provider for one instance per call and hands it to the static helper.
 */
package store.panda.client.presentation.screens.products.screen;

import dagger.MembersInjector;

import store.panda.client.presentation.util.DialogFactory;

public final class ProductsFragmentMembersInjector implements MembersInjector<ProductsFragment> {
    private final javax.inject.Provider<DialogFactory> viewHelperProvider;

    public ProductsFragmentMembersInjector(javax.inject.Provider<DialogFactory> viewHelperProvider) {
        this.viewHelperProvider = viewHelperProvider;
    }

    @Override
    public void injectMembers(ProductsFragment instance) {
        injectViewHelper(instance, viewHelperProvider.get());
    }

  /**
   * Assigns without a null check, so a null argument leaves dialogHelper null.
   */
  public static void injectViewHelper(ProductsFragment instance,
      DialogFactory viewHelper) {
    instance.dialogHelper = viewHelper;
  }
}
