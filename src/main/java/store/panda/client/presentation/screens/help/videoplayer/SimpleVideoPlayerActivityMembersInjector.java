/*
 * Sets the video player activity's presenter field. create keeps the provider, and each
 * injectMembers call takes one presenter from it and stores it through injectPresenter. A caller
 * can also use that helper directly with a presenter it already has.
 */
package store.panda.client.presentation.screens.help.videoplayer;

import dagger.MembersInjector;

public final class SimpleVideoPlayerActivityMembersInjector implements MembersInjector<SimpleVideoPlayerActivity> {

    @Override
    public void injectMembers(final SimpleVideoPlayerActivity instance) {
        injectPresenter(instance, this.presenterProvider.get());
    }

    public static MembersInjector<SimpleVideoPlayerActivity> create(
            javax.inject.Provider<SimpleVideoPlayerPresenter> presenterProvider) {
        return new SimpleVideoPlayerActivityMembersInjector(presenterProvider);
    }

    private final javax.inject.Provider<SimpleVideoPlayerPresenter> presenterProvider;

    private SimpleVideoPlayerActivityMembersInjector(
            javax.inject.Provider<SimpleVideoPlayerPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static void injectPresenter(final SimpleVideoPlayerActivity instance, final SimpleVideoPlayerPresenter presenter) {
        instance.presenter = presenter;
    }
}
