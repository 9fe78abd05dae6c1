/*
 * Builds FiltersPresenter objects for dependency injection. get draws one value from each of the
 * four providers in constructor order and passes them to newInstance, so every call makes a new
 * presenter. create only wraps the providers and does not call them. newInstance lets callers
 * build a presenter from values they already hold.
 */
package store.panda.client.presentation.screens.filters;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import store.panda.client.mapper.CatalogFilterMapper;
import store.panda.client.repository.FilterTagFactory;
import store.panda.client.repository.OrderInteractor;

public final class FiltersPresenter_Factory implements Factory<FiltersPresenter> {
  /**
   * Each provider's type, not its name, fixes where its value goes. This one supplies the
   * OrderInteractor, the first FiltersPresenter argument.
   */
  private final Provider<OrderInteractor> productsRepositoryProvider;

  private final Provider<FilterTagFactory> settingsRepositoryProvider;

  private final Provider<CatalogFilterMapper> filterDataSourceProvider;

  private final Provider<Context> contextProvider;

  public FiltersPresenter_Factory(Provider<OrderInteractor> productsRepositoryProvider,
      Provider<FilterTagFactory> settingsRepositoryProvider,
      Provider<CatalogFilterMapper> filterDataSourceProvider,
      Provider<Context> contextProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.filterDataSourceProvider = filterDataSourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FiltersPresenter get() {
    // The providers are queried from left to right, so their get calls run in this order.
    return newInstance(productsRepositoryProvider.get(), settingsRepositoryProvider.get(), filterDataSourceProvider.get(), contextProvider.get());
  }

  public static FiltersPresenter_Factory create(Provider<OrderInteractor> productsRepositoryProvider,
      Provider<FilterTagFactory> settingsRepositoryProvider,
      Provider<CatalogFilterMapper> filterDataSourceProvider,
      Provider<Context> contextProvider) {
    return new FiltersPresenter_Factory(productsRepositoryProvider, settingsRepositoryProvider, filterDataSourceProvider, contextProvider);
  }

  public static FiltersPresenter newInstance(OrderInteractor productsRepository, FilterTagFactory settingsRepository,
      CatalogFilterMapper filterDataSource, Context context) {
    return new FiltersPresenter(productsRepository, settingsRepository, filterDataSource, context);
  }
}
