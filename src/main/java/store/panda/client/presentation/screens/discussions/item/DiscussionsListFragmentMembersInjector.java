package store.panda.client.presentation.screens.discussions.item;

import dagger.MembersInjector;

public final class DiscussionsListFragmentMembersInjector implements MembersInjector<DiscussionsListFragment> {
    public DiscussionsListFragmentMembersInjector() {
        super();
    }

    /**
     * Writes the field directly, so presenter in the fragment must stay non-private.
     */
    public static void injectPresenter(DiscussionsListFragment fragment, DiscussionsListPresenter presenter) {
        fragment.presenter = presenter;
    }
}
