/*
 * Dagger injector that fills the activity's presenter field: injectMembers asks the provider for a
 * presenter and hands it to the static helper, which assigns the package-private field directly.
 */
package store.panda.client.presentation.screens.discussions.container;

public final class DiscussionsHistoryActivity_MembersInjector implements dagger.MembersInjector<DiscussionsHistoryActivity> {
    private final javax.inject.Provider<DiscussionsHistoryPresenter> discussionsHistoryPresenterProvider;

    public DiscussionsHistoryActivity_MembersInjector(javax.inject.Provider<DiscussionsHistoryPresenter> discussionsHistoryPresenterProvider) {
        this.discussionsHistoryPresenterProvider = discussionsHistoryPresenterProvider;
    }

    @Override
    public void injectMembers(DiscussionsHistoryActivity instance) {
        // provider.get() runs on every injectMembers call; whether it yields a shared or a new
        // presenter depends on the provider's binding.
        injectDiscussionsHistoryPresenter(instance, discussionsHistoryPresenterProvider.get());
    }


    public static void injectDiscussionsHistoryPresenter(DiscussionsHistoryActivity instance, DiscussionsHistoryPresenter discussionsHistoryPresenter) {
        instance.discussionsHistoryPresenter = discussionsHistoryPresenter;
    }

}
