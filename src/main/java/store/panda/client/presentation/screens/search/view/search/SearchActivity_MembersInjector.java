package store.panda.client.presentation.screens.search.view.search;

import d.b_2;

public final class SearchActivity_MembersInjector implements b_2<SearchActivity> {
  /**
   * Writes the package-visible presenter field directly, so that field cannot be private.
   */
  public static void injectPresenter(SearchActivity instance, SearchPresenter presenter) {
    instance.presenter = presenter;
  }
}
