package store.panda.client.presentation.screens.gallery;

import d.b_2;

/**
 * Assigns into package-visible fields, so those fields in GalleryActivity must not become private.
 */
public final class GalleryActivity_MembersInjector implements b_2<GalleryActivity> {
  public static void injectGalleryPresenter(GalleryActivity instance, GalleryPresenter galleryPresenter) {
    instance.galleryPresenter = galleryPresenter;
  }

  public static void injectRxPermissions(GalleryActivity instance, c.j.a.b_2 rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
