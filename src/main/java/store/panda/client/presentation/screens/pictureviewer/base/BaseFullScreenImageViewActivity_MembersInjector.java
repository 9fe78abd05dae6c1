/*
 * Puts a FullScreenImageAdapter taken from a Dagger Provider into the fullScreenImageAdapter field
 * of a BaseFullScreenImageViewActivity. Each injectMembers call asks the provider again and passes
 * the result to the static setter.
 */
package store.panda.client.presentation.screens.pictureviewer.base;

import javax.inject.Provider;

import dagger.MembersInjector;
import store.panda.client.presentation.screens.pictureviewer.FullScreenImageAdapter;

public final class BaseFullScreenImageViewActivity_MembersInjector implements MembersInjector<BaseFullScreenImageViewActivity> {
  private final Provider<FullScreenImageAdapter> fullScreenImageAdapterProvider;

  public BaseFullScreenImageViewActivity_MembersInjector(Provider<FullScreenImageAdapter> fullScreenImageAdapterProvider) {
    this.fullScreenImageAdapterProvider = fullScreenImageAdapterProvider;
  }

  @Override
  public void injectMembers(BaseFullScreenImageViewActivity instance) {
    injectFullScreenImageAdapter(instance, fullScreenImageAdapterProvider.get());
  }

    /**
     * Assigns the field directly, so the field must be reachable from this package. Whatever value
     * is passed, null included, is stored as given.
     */
    public static void injectFullScreenImageAdapter(BaseFullScreenImageViewActivity instance, FullScreenImageAdapter fullScreenImageAdapter) {
        instance.fullScreenImageAdapter = fullScreenImageAdapter;
    }
}
