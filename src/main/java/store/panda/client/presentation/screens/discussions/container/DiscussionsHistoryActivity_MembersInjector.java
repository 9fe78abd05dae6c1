package store.panda.client.presentation.screens.discussions.container;

public final class DiscussionsHistoryActivity_MembersInjector implements d.b_2<DiscussionsHistoryActivity> {

    /**
     * Writes the field directly, so it must stay non-private in this package.
     */
    public static void injectDiscussionsHistoryPresenter(DiscussionsHistoryActivity instance, DiscussionsHistoryPresenter discussionsHistoryPresenter) {
        instance.discussionsHistoryPresenter = discussionsHistoryPresenter;
    }

}
