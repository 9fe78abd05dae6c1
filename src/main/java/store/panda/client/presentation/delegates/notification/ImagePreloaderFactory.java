package store.panda.client.presentation.delegates.notification;

import com.google.gson.Gson;

import f.a.a_2;

/**
 * Both providers are queried on every get(), so each call builds a new scheduler.
 */
public final class ImagePreloaderFactory implements d.c.e_2<PreloadJobScheduler> {
  private final a_2<com.firebase.jobdispatcher.e_2> jobDispatcherProvider;

  private final a_2<Gson> gsonProvider;

  public ImagePreloaderFactory(a_2<com.firebase.jobdispatcher.e_2> jobDispatcherProvider, a_2<Gson> gsonProvider) {
    this.jobDispatcherProvider = jobDispatcherProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreloadJobScheduler get() {
    return provideInstance(jobDispatcherProvider.get(), gsonProvider.get());
  }

  public static ImagePreloaderFactory create(a_2<com.firebase.jobdispatcher.e_2> jobDispatcherProvider, a_2<Gson> gsonProvider) {
    return new ImagePreloaderFactory(jobDispatcherProvider, gsonProvider);
  }

  public static PreloadJobScheduler provideInstance(com.firebase.jobdispatcher.e_2 jobDispatcher, Gson gson) {
    return new PreloadJobScheduler(jobDispatcher, gson);
  }
}
