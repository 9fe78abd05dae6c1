/*
 * Screen operations the video presenter calls: progress display, player setup and start, error
 * notice, and closing.
 */
package store.panda.client.presentation.screens.help.videoplayer;

import store.panda.client.presentation.base.MvpView;

public interface SimpleVideoPlayerView extends MvpView {

    void showProgressView();

    void hideProgressView();

    void initMediaPlayer();

    void playVideo();

    void showVideoViewError();

    void finishCurrentScreen();

}
