package store.panda.client.presentation.screens.search.view.search;

import dagger.MembersInjector;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  /**
   * Writes the package-visible presenter field directly, so that field cannot be private.
   */
  public static void injectPresenter(SearchActivity instance, SearchPresenter presenter) {
    instance.presenter = presenter;
  }
}
