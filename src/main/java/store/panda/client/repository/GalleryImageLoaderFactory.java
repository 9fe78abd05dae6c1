package store.panda.client.repository;

import android.content.Context;

import d.c.e_2;

public final class GalleryImageLoaderFactory implements e_2<GalleryImageLoader> {
   /**
    * Builds a new loader on every call; no instance is shared.
    */
   public static GalleryImageLoader provideGalleryImageLoader(Context context) {
      return new GalleryImageLoader(context);
   }
}
