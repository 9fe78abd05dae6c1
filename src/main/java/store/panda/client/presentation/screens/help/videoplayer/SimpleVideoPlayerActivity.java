/*
 * Plays one video from a URL given in its start intent, with a toolbar for leaving and a progress
 * bar shown until playback begins. onCreate injects, binds the views, attaches the presenter and
 * calls initialize, which shows progress and calls back into initMediaPlayer. The VideoView's
 * prepared and error callbacks then go to the presenter, which hides progress and either plays the
 * video or shows a toast and closes the screen. Optional parameters in the intent supply the play
 * and close analytics events.
 */
package store.panda.client.presentation.screens.help.videoplayer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.ButterKnife;

import ru.pandao.client.R;

import store.panda.client.presentation.base.BaseDaggerActivity;

public class SimpleVideoPlayerActivity extends BaseDaggerActivity implements SimpleVideoPlayerView {

    /**
     * Key of the parcelable params extra; the three-argument createStartIntent writes the same key
     * as a literal.
     */
    private static final String EXTRA_VIDEO_PARAMS = "params";
    private static final String EXTRA_VIDEO_URL = "store.panda.clent.EXTRA.videoUrl";

    VideoView videoView;

    Toolbar toolbar;

    ProgressBar progressBar;

    SimpleVideoPlayerPresenter presenter;

    public static Intent createStartIntent(Context context, String url) {
        Intent intent = new Intent(context, SimpleVideoPlayerActivity.class);
        intent.putExtra(EXTRA_VIDEO_URL, url);
        return intent;
    }

    public static Intent createStartIntent(Context context, String videoUrl, VideoPlayerParams params) {
        Intent intent = createStartIntent(context, videoUrl);
        intent.putExtra("params", params);
        return intent;
    }

    /**
     * Returns null when the intent has no extras, lacks the params key, or holds null under it.
     * The presenter skips analytics on null.
     */
    private VideoPlayerParams getPlayerParams() {
        Intent intent = getIntent();
        if (intent.getExtras() != null && intent.getExtras().containsKey(EXTRA_VIDEO_PARAMS)) {
            Parcelable parcelableExtra = intent.getParcelableExtra(EXTRA_VIDEO_PARAMS);
            if (parcelableExtra != null) {
                VideoPlayerParams params = (VideoPlayerParams) parcelableExtra;
                return params;
            }
        }
        return null;
    }

    //region Life cycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any use of presenter, and binding must follow setContentView
        // so the views exist. attachView comes before initialize, which calls checkAttached.
        activityComponent().inject(this);
        setContentView(R.layout.activity_simple_video_player);
        ButterKnife.bind(this);

        presenter.attachView(this);

        toolbar.setNavigationOnClickListener(view -> presenter.onNavigationClick());

        //Start initialization. See all code inside SimpleVideoPlayerPresenter#initialize method
        presenter.initialize();

    }

    @Override
    public void onDestroy() {
        // The close event is sent while the presenter is still attached, before detachView.
        presenter.saveParams(getPlayerParams());
        presenter.detachView();
        super.onDestroy();
    }
    //endregion

    @Override
    public void showProgressView() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressView() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void initMediaPlayer() {
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        // The URL comes from the extra written by createStartIntent.
        Uri video = Uri.parse(getIntent().getStringExtra(EXTRA_VIDEO_URL));
        videoView.setMediaController(mediaController);
        // Returning true marks the error as handled, so the VideoView does not also report
        // completion; the presenter then closes the screen.
        videoView.setOnErrorListener((mp, what, extra) -> {
            presenter.onVideoError();
            return true;
        });
        videoView.setVideoURI(video);
        // Playback starts only after the video is prepared, and the params are read from the
        // intent again at that moment.
        videoView.setOnPreparedListener(mp -> presenter.startPlayback(getPlayerParams()));
    }

    @Override
    public void playVideo() {
        videoView.requestFocus();
        videoView.start();
    }

    @Override
    public void showVideoViewError() {
        Toast.makeText(this, R.string.video_player_error, Toast.LENGTH_LONG).show();        
    }

    @Override
    public void finishCurrentScreen() {
        finish();
    }
}
