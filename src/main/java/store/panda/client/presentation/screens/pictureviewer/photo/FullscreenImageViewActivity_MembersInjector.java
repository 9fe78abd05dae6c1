/*
 * Puts a FullScreenImageViewPresenter from a Dagger Provider into a FullscreenImageViewActivity.
 * injectMembers calls the provider on each call and hands the result to the static setter.
 */
package store.panda.client.presentation.screens.pictureviewer.photo;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FullscreenImageViewActivity_MembersInjector implements MembersInjector<FullscreenImageViewActivity> {
  private final Provider<FullScreenImageViewPresenter> fullScreenImageViewPresenterProvider;

  public FullscreenImageViewActivity_MembersInjector(Provider<FullScreenImageViewPresenter> fullScreenImageViewPresenterProvider) {
    this.fullScreenImageViewPresenterProvider = fullScreenImageViewPresenterProvider;
  }

  @Override
  public void injectMembers(FullscreenImageViewActivity instance) {
    injectFullScreenImageViewPresenter(instance, fullScreenImageViewPresenterProvider.get());
  }

    /**
     * A plain field write, so the presenter is only present after injection has run. Code that
     * reads the field earlier sees null.
     */
    public static void injectFullScreenImageViewPresenter(FullscreenImageViewActivity instance, FullScreenImageViewPresenter fullScreenImageViewPresenter) {
        instance.fullScreenImageViewPresenter = fullScreenImageViewPresenter;
    }
}
