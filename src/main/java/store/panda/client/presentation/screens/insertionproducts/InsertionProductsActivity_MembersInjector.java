package store.panda.client.presentation.screens.insertionproducts;

public final class InsertionProductsActivity_MembersInjector implements dagger.MembersInjector<InsertionProductsActivity> {
  /**
   * Writes the field directly, so presenter must stay non-private.
   */
  public static void injectPresenter(InsertionProductsActivity instance, InsertionProductsPresenter presenter) {
    instance.presenter = presenter;
  }
}
