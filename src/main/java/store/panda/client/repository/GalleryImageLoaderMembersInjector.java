package store.panda.client.repository;

import d.b_2;

import store.panda.client.mapper.CursorFileMapper;

public final class GalleryImageLoaderMembersInjector implements b_2<GalleryImageLoader> {
   /**
    * Writes the mapper straight into the loader's field.
    */
   public static void injectListener(GalleryImageLoader imageLoader, CursorFileMapper cursorFileMapper) {
      imageLoader.cursorFileMapper = cursorFileMapper;
   }
}
