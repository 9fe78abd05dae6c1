/*
 * Dependency factory for PreloadJobScheduler: each get() pulls a job dispatcher and a Gson from
 * their providers and builds a new scheduler from them.
 */
package store.panda.client.presentation.delegates.notification;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class ImagePreloaderFactory implements dagger.internal.Factory<PreloadJobScheduler> {
  private final Provider<com.firebase.jobdispatcher.FirebaseJobDispatcher> jobDispatcherProvider;

  private final Provider<Gson> gsonProvider;

  public ImagePreloaderFactory(Provider<com.firebase.jobdispatcher.FirebaseJobDispatcher> jobDispatcherProvider, Provider<Gson> gsonProvider) {
    this.jobDispatcherProvider = jobDispatcherProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreloadJobScheduler get() {
    // Both providers are resolved, in this order, on every call; nothing is cached here.
    return provideInstance(jobDispatcherProvider.get(), gsonProvider.get());
  }

  public static ImagePreloaderFactory create(Provider<com.firebase.jobdispatcher.FirebaseJobDispatcher> jobDispatcherProvider, Provider<Gson> gsonProvider) {
    return new ImagePreloaderFactory(jobDispatcherProvider, gsonProvider);
  }

  /**
   * Static, so the same construction can be used with ready-made instances instead of providers.
   */
  public static PreloadJobScheduler provideInstance(com.firebase.jobdispatcher.FirebaseJobDispatcher jobDispatcher, Gson gson) {
    return new PreloadJobScheduler(jobDispatcher, gson);
  }
}
