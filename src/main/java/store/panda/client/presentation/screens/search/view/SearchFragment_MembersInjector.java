package store.panda.client.presentation.screens.search.view;

import d.b_2;

/**
 * Assigns the package-private presenter field directly.
 */
public final class SearchFragment_MembersInjector implements b_2<SearchFragment> {

    public static void injectPresenter(SearchFragment instance, SearchFragmentPresenter presenter) {
        instance.presenter = presenter;
    }
}
