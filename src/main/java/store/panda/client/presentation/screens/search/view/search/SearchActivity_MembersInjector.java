/*
 * Dagger members injector that sets SearchActivity.presenter: injectMembers takes one presenter
 * from the provider per call and hands it to the static injectPresenter, which can also be called
 * directly.
 */
package store.panda.client.presentation.screens.search.view.search;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SearchPresenter> presenterProvider;

  public SearchActivity_MembersInjector(Provider<SearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SearchActivity instance, SearchPresenter presenter) {
    instance.presenter = presenter;
  }
}
