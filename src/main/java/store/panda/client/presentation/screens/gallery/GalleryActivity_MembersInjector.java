package store.panda.client.presentation.screens.gallery;

import dagger.MembersInjector;

/**
 * Assigns into package-visible fields, so those fields in GalleryActivity must not become private.
 */
public final class GalleryActivity_MembersInjector implements MembersInjector<GalleryActivity> {
  public static void injectGalleryPresenter(GalleryActivity instance, GalleryPresenter galleryPresenter) {
    instance.galleryPresenter = galleryPresenter;
  }

  public static void injectRxPermissions(GalleryActivity instance, c.j.a.b_2 rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
