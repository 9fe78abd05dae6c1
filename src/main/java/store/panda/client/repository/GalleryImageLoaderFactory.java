/*
 * Supplies a GalleryImageLoader for dependency injection. get() takes a Context from the provider
 * and builds a new loader around it, so each call yields a fresh instance.
 */
package store.panda.client.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryImageLoaderFactory implements Factory<GalleryImageLoader> {
   private final Provider<Context> contextProvider;

   public GalleryImageLoaderFactory(Provider<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   public static GalleryImageLoader provideGalleryImageLoader(Context context) {
      return new GalleryImageLoader(context);
   }

   @Override
   public GalleryImageLoader get() {
      return provideGalleryImageLoader(contextProvider.get());
   }
}
