/*
 * Puts a FullScreenPhotoReviewPresenter from a Dagger Provider into a
 * FullScreenPhotoReviewActivity. Each injectMembers call fetches a value from the provider and
 * passes it to the static setter.
 */
package store.panda.client.presentation.screens.pictureviewer.photoreview;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FullScreenPhotoReviewActivity_MembersInjector implements MembersInjector<FullScreenPhotoReviewActivity> {
  private final Provider<FullScreenPhotoReviewPresenter> fullScreenPhotoReviewPresenterProvider;

  public FullScreenPhotoReviewActivity_MembersInjector(Provider<FullScreenPhotoReviewPresenter> fullScreenPhotoReviewPresenterProvider) {
    this.fullScreenPhotoReviewPresenterProvider = fullScreenPhotoReviewPresenterProvider;
  }

  @Override
  public void injectMembers(FullScreenPhotoReviewActivity instance) {
    injectFullScreenPhotoReviewPresenter(instance, fullScreenPhotoReviewPresenterProvider.get());
  }

    /**
     * Writes the field with no checks. A null presenter is stored as given.
     */
    public static void injectFullScreenPhotoReviewPresenter(FullScreenPhotoReviewActivity instance, FullScreenPhotoReviewPresenter fullScreenPhotoReviewPresenter) {
        instance.fullScreenPhotoReviewPresenter = fullScreenPhotoReviewPresenter;
    }
}
