/*
 * Dagger members injector that fills CatalogFragment's two package-private fields, tagsAdapter and
 * ratingDialogFactory, from their providers. Each injectMembers call asks both providers for a
 * value and assigns it directly to the fragment, which is why those fields cannot be private.
 */
package store.panda.client.presentation.screens.catalog;

import dagger.MembersInjector;

import javax.inject.Provider;

import store.panda.client.presentation.util.DialogFactory;

public final class CatalogFragment_MembersInjector
    implements MembersInjector<CatalogFragment> {

  private final Provider<TagsAdapter> tagsAdapterProvider;

  private final Provider<DialogFactory> ratingDialogFactoryProvider;

  public CatalogFragment_MembersInjector(Provider<TagsAdapter> tagsAdapterProvider,
                                         Provider<DialogFactory> ratingDialogFactoryProvider) {
    this.tagsAdapterProvider = tagsAdapterProvider;
    this.ratingDialogFactoryProvider = ratingDialogFactoryProvider;
  }

  /**
   * The adapter is assigned first and then the dialog factory. Whether a call returns a new or a
   * shared instance depends on how the providers are scoped.
   */
  @Override
  public void injectMembers(CatalogFragment instance) {
    injectTagsAdapter(instance, tagsAdapterProvider.get());
    injectRatingDialogFactory(instance, ratingDialogFactoryProvider.get());
  }

  public static void injectTagsAdapter(CatalogFragment instance, TagsAdapter tagsAdapter) {
      instance.tagsAdapter = tagsAdapter;
  }

  public static void injectRatingDialogFactory(CatalogFragment instance, DialogFactory ratingDialogFactory) {
      instance.ratingDialogFactory = ratingDialogFactory;
  }
}
