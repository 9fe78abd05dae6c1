/*
 * Fills a PreloadDataService with a PreloadDataManager and a PreloadJobScheduler, each pulled from
 * its provider on every injectMembers call, manager first.
 */
package store.panda.client.presentation.delegates.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreloadDataService_MembersInjector implements MembersInjector<PreloadDataService> {
  private final Provider<PreloadDataManager> cacheProvider;

  private final Provider<PreloadJobScheduler> imagePreloaderProvider;

  public PreloadDataService_MembersInjector(Provider<PreloadDataManager> cacheProvider,
      Provider<PreloadJobScheduler> imagePreloaderProvider) {
    this.cacheProvider = cacheProvider;
    this.imagePreloaderProvider = imagePreloaderProvider;
  }

  @Override
  public void injectMembers(PreloadDataService instance) {
    injectCache(instance, cacheProvider.get());
    injectImagePreloader(instance, imagePreloaderProvider.get());
  }

  public static void injectCache(PreloadDataService instance, PreloadDataManager cache) {
    // Parameter names differ from the fields: cache lands in preloadDataManager and imagePreloader
    // in preloadServiceDispatcher.
    instance.preloadDataManager = cache;
  }

  public static void injectImagePreloader(PreloadDataService instance, PreloadJobScheduler imagePreloader) {
    instance.preloadServiceDispatcher = imagePreloader;
  }
}
