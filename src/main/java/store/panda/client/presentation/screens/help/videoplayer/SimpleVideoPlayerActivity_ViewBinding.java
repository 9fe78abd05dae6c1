/*
 * Links the video player activity's VideoView, toolbar and progress bar to views in its layout,
 * and clears them in unbind. Each lookup is required and typed, so a layout missing one fails
 * here. The activity's onCreate calls ButterKnife.bind only after setContentView, so the ids can
 * be found.
 */
package store.panda.client.presentation.screens.help.videoplayer;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class SimpleVideoPlayerActivity_ViewBinding implements Unbinder {
    private SimpleVideoPlayerActivity target;

    public SimpleVideoPlayerActivity_ViewBinding(SimpleVideoPlayerActivity target, View source) {
        this.target = target;

        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        SimpleVideoPlayerActivity target = this.target;
        // Unbind works once; a second call throws because the target was nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
        target.toolbar = null;
        target.progressBar = null;
    }
}
