/*
 * Fills the injected fields of an existing GalleryImageLoader. injectMembers takes one
 * CursorFileMapper from the provider per call and hands it to the static helper, which the
 * generated component can also call directly.
 */
package store.panda.client.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import store.panda.client.mapper.CursorFileMapper;

public final class GalleryImageLoaderMembersInjector implements MembersInjector<GalleryImageLoader> {
   private final Provider<CursorFileMapper> cursorFileMapperProvider;

   public GalleryImageLoaderMembersInjector(Provider<CursorFileMapper> cursorFileMapperProvider) {
      this.cursorFileMapperProvider = cursorFileMapperProvider;
   }

   @Override
   public void injectMembers(GalleryImageLoader instance) {
      injectListener(instance, cursorFileMapperProvider.get());
   }

   /**
    * Writes straight into the loader's cursorFileMapper field, so that field must stay visible to
    * this package.
    */
   public static void injectListener(GalleryImageLoader imageLoader, CursorFileMapper cursorFileMapper) {
      imageLoader.cursorFileMapper = cursorFileMapper;
   }
}
