package store.panda.client.presentation.screens.discussions.create.info;

import dagger.MembersInjector;

public final class DiscussionCreatedBottomSheetFragmentMembersInjector implements MembersInjector<DiscussionCreatedBottomSheetFragment> {
    public DiscussionCreatedBottomSheetFragmentMembersInjector() {
        super();
    }

    /**
     * Writes the field directly, so presenter in the fragment must stay non-private.
     */
    public static void injectPresenter(DiscussionCreatedBottomSheetFragment fragment, DiscussionCreatedPresenter presenter) {
        fragment.presenter = presenter;
    }
}
