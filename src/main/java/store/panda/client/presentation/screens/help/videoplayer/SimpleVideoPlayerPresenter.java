/*
 * Drives the video screen through the view interface. initialize shows progress and sets up the
 * player, then startPlayback or onVideoError follow from the player's callbacks, and the
 * navigation and destroy paths close the screen or log the close action. The methods that touch
 * the view call checkAttached first, so they belong between attachView and detachView.
 */
package store.panda.client.presentation.screens.help.videoplayer;

import java.util.concurrent.TimeUnit;

import rx.Observable;

import store.panda.client.analytics.Analytics;
import store.panda.client.presentation.base.BasePresenter;

public class SimpleVideoPlayerPresenter extends BasePresenter<SimpleVideoPlayerView> {

    @Override
    protected void onDetach() {
    }

    /**
     * Initialize must be triggered on activity creation
     */
    public void initialize() {
        checkAttached();
        SimpleVideoPlayerView view = getView();
        view.showProgressView();
        view.initMediaPlayer();
    }

    public void startPlayback(VideoPlayerParams params) {
        if (params != null) {
            // With params, the play action is emitted one second later and handed to
            // Analytics.trackEvent2 through subscribe. Null params skip analytics, but playback
            // still starts.
            subscribe(Observable.just(params.getActionPlay()).delay(1L, TimeUnit.SECONDS),
                    Analytics::trackEvent2
            );
        }

        checkAttached();
        SimpleVideoPlayerView view = getView();
        view.hideProgressView();
        view.playVideo();
    }

    public void onVideoError() {
        checkAttached();
        SimpleVideoPlayerView view = getView();
        view.hideProgressView();
        view.showVideoViewError();
        view.finishCurrentScreen();
    }

    /**
     * Logs the close action at once, with no delay; null params log nothing.
     */
    public void saveParams(VideoPlayerParams params) {
        if (params != null) {
            Analytics.trackEvent2(params.getActionClose());
        }
    }

    public void onNavigationClick() {
        checkAttached();
        getView().finishCurrentScreen();
    }
}
