/*
 * Dagger members injector that fills the presenter field of InsertionProductsActivity from a
 * provider once the activity already exists.
 */
package store.panda.client.presentation.screens.insertionproducts;

import javax.inject.Provider;

public final class InsertionProductsActivity_MembersInjector implements dagger.MembersInjector<InsertionProductsActivity> {
  private final Provider<InsertionProductsPresenter> presenterProvider;

  public InsertionProductsActivity_MembersInjector(Provider<InsertionProductsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(InsertionProductsActivity instance) {
    // Asks the provider for a value on every call, so whether activities share one presenter
    // depends on the provider's binding.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so other code can set the field directly without going through a provider.
   */
  public static void injectPresenter(InsertionProductsActivity instance, InsertionProductsPresenter presenter) {
    instance.presenter = presenter;
  }
}
