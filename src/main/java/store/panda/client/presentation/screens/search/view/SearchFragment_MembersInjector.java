package store.panda.client.presentation.screens.search.view;

import dagger.MembersInjector;

/**
 * Assigns the package-private presenter field directly.
 */
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {

    public static void injectPresenter(SearchFragment instance, SearchFragmentPresenter presenter) {
        instance.presenter = presenter;
    }
}
