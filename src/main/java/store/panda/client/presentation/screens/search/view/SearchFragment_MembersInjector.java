/*
 * Puts the Dagger-provided SearchFragmentPresenter into a SearchFragment through a direct field
 * write. injectMembers takes one instance from the provider for each fragment it injects.
 */
package store.panda.client.presentation.screens.search.view;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<SearchFragmentPresenter> presenterProvider;

  public SearchFragment_MembersInjector(Provider<SearchFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }


    /**
     * Static, so the single field write can be done without an injector instance; the presenter
     * field must not be private.
     */
    public static void injectPresenter(SearchFragment instance, SearchFragmentPresenter presenter) {
        instance.presenter = presenter;
    }
}
