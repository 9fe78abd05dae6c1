package store.panda.client.presentation.delegates.notification;

import d.b_2;

public final class PreloadDataService_MembersInjector implements b_2<PreloadDataService> {
  /**
   * The cache argument is stored in preloadDataManager.
   */
  public static void injectCache(PreloadDataService instance, PreloadDataManager cache) {
    instance.preloadDataManager = cache;
  }

  public static void injectImagePreloader(PreloadDataService instance, PreloadJobScheduler imagePreloader) {
    // The imagePreloader argument is stored in preloadServiceDispatcher.
    instance.preloadServiceDispatcher = imagePreloader;
  }
}
