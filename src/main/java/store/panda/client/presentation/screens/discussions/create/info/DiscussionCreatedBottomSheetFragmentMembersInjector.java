/*
 * Dagger members injector that fills the presenter field of DiscussionCreatedBottomSheetFragment.
 * injectMembers takes one presenter from the provider on each call and passes it to the static
 * injectPresenter, which writes the fragment's package-visible field directly.
 */
package store.panda.client.presentation.screens.discussions.create.info;

import dagger.MembersInjector;

public final class DiscussionCreatedBottomSheetFragmentMembersInjector implements MembersInjector<DiscussionCreatedBottomSheetFragment> {
    private final javax.inject.Provider<DiscussionCreatedPresenter> presenterProvider;

    public DiscussionCreatedBottomSheetFragmentMembersInjector(javax.inject.Provider<DiscussionCreatedPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(DiscussionCreatedBottomSheetFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }


    public static void injectPresenter(DiscussionCreatedBottomSheetFragment fragment, DiscussionCreatedPresenter presenter) {
        fragment.presenter = presenter;
    }
}
