/*
 * Dagger members injector for DiscussionsListFragment. injectMembers takes one presenter from the
 * provider, and the static injectPresenter assigns it to the fragment's package-visible field,
 * which onActivityCreated then uses.
 */
package store.panda.client.presentation.screens.discussions.item;

import dagger.MembersInjector;

public final class DiscussionsListFragmentMembersInjector implements MembersInjector<DiscussionsListFragment> {
    private final javax.inject.Provider<DiscussionsListPresenter> presenterProvider;

    public DiscussionsListFragmentMembersInjector(javax.inject.Provider<DiscussionsListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(DiscussionsListFragment instance) {
        // The provider is called again on each injection, and the fragment injects itself in every
        // onActivityCreated.
        injectPresenter(instance, presenterProvider.get());
    }


    public static void injectPresenter(DiscussionsListFragment fragment, DiscussionsListPresenter presenter) {
        fragment.presenter = presenter;
    }
}
