/*
 * Fills GalleryActivity's package-private presenter and permission fields from two providers. Each
 * injectMembers call takes one value from each provider, presenter first. The static helpers only
 * assign the fields, so they can set the two fields without the providers.
 */
package store.panda.client.presentation.screens.gallery;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GalleryActivity_MembersInjector implements MembersInjector<GalleryActivity> {
  private final Provider<GalleryPresenter> galleryPresenterProvider;

  private final Provider<c.j.a.b_2> rxPermissionsProvider;

  public GalleryActivity_MembersInjector(Provider<GalleryPresenter> galleryPresenterProvider,
      Provider<c.j.a.b_2> rxPermissionsProvider) {
    this.galleryPresenterProvider = galleryPresenterProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  @Override
  public void injectMembers(GalleryActivity instance) {
    injectGalleryPresenter(instance, galleryPresenterProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
  }

  public static void injectGalleryPresenter(GalleryActivity instance, GalleryPresenter galleryPresenter) {
    instance.galleryPresenter = galleryPresenter;
  }

  public static void injectRxPermissions(GalleryActivity instance, c.j.a.b_2 rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
