/*
 * Pairs a Lottie animation with a ChildToRefreshView, both bound by ButterKnife on attach, and
 * turns the child's pull callbacks into frame playback and refresh decisions. Pull progress from 0
 * to 100 maps to frames 0 to 55, and frames 55 to 75 play once a refresh is committed. When that
 * segment finishes, the child collapses and the RefreshListener is asked to refresh. A delayed
 * runnable treats a pull that stalls for a second as a release.
 */
package store.panda.client.presentation.views.pulltorefresh;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;

public class PullToRefreshView extends FrameLayout {

    LottieAnimationView animationView;

    ChildToRefreshView childToRefreshView;

    public interface RefreshListener {
        void onRefreshRequested();
    }

    private RefreshListener refreshListener;
    private RefreshAnimatorListener resetListener = new RefreshAnimatorListener();
    private ChildStateListener childStateListener = new ChildStateListener();
    private float pullProgress;
    /**
     * Posted after each progress update while the child is pending; if no new progress arrives
     * within 1000 ms, it acts as a release.
     */
    private Runnable hideRunnable = () -> childStateListener.onRelease();

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Bindings and the child listener are set again on every attach, because reset clears the
        // listener on detach.
        ButterKnife.bind(this);

        childToRefreshView.setOnStateChangeListener(childStateListener);

        animationView.setVisibility(INVISIBLE);
        animationView.setAnimation("panda.json");
        animationView.enableMergePathsForKitKatAndAbove(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        reset();
        super.onDetachedFromWindow();
    }

    public void reset() {
        // Cancels any pending stall release, detaches from the child and clears the refreshing
        // flag, lastFrame and the end listener.
        removeCallbacks(hideRunnable);

        if (childToRefreshView != null) {
            childToRefreshView.clearStateChangeListener();
        }
        resetAnimation();
    }

    public void setOnRefreshListener(RefreshListener refreshListener){
        this.refreshListener = refreshListener;
    }

    private void resetAnimation(){
        resetListener.setRefreshing(false);
        childStateListener.lastFrame = 0;
        if (animationView != null){
            animationView.removeAnimatorListener(resetListener);
        }
    }

    private class RefreshAnimatorListener implements Animator.AnimatorListener {

        private boolean refreshing;

        void setRefreshing(boolean refreshing) {
            this.refreshing = refreshing;
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Only a committed refresh ends in a collapse; plain progress playback also ends and
            // must not trigger one.
            if (refreshing) {
                resetAnimation();
                childToRefreshView.collapseToRefresh();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }

    private class ChildStateListener implements ChildToRefreshView.StateChangeListener {

        private int lastFrame;
        @Override
        public void onPullProgress(int pullProgress) {
            removeCallbacks(hideRunnable);
            showAnimation();

            // For example, progress 60 gives frame 33. Frames play only forward, so a shrinking
            // pull shows no reverse playback.
            int convetedPullProgress = (int) ((55f * pullProgress) / 100);
            int from = (int) (55f * PullToRefreshView.this.pullProgress / 100);

            if (pullProgress != PullToRefreshView.this.pullProgress && from < convetedPullProgress) {
                animateFrames(from, convetedPullProgress);
            }

            PullToRefreshView.this.pullProgress = pullProgress;
            // While the finger is still pulling, the stall timeout is armed again.
            if (childToRefreshView.isPending()){
                PullToRefreshView.this.postDelayed(hideRunnable, 1000);
            }
        }

        @Override
        public void onExpanded() {
            removeCallbacks(hideRunnable);

            int from = (int) (55f * PullToRefreshView.this.pullProgress / 100);
            int to = 75;

            animateFrames(from, to);

            resetListener.setRefreshing(true);
            animationView.addAnimatorListener(resetListener);
        }

        @Override
        public void onRefresh() {
            removeCallbacks(hideRunnable);

            refreshListener.onRefreshRequested();
        }

        @Override
        public void onPullUp() {
            removeCallbacks(hideRunnable);

            // Releasing at halfway or more snaps to the refresh position; anything less collapses
            // without refreshing.
            if (pullProgress >= 50f){
                childToRefreshView.animateToRefresh();
            } else {
                childToRefreshView.collapse();
            }
        }

        @Override
        public void onRelease() {
            removeCallbacks(hideRunnable);

            // A nearly full pull (98 or more) refreshes from where it is. From 50 up, the child
            // first animates down, and onExpanded then plays up to frame 75.
            if (pullProgress >= 98f){
                childToRefreshView.expand();
                animateFrames(55, 75);
                resetListener.setRefreshing(true);
                animationView.addAnimatorListener(resetListener);
            } else if (pullProgress >= 50f){
                childToRefreshView.animateToRefresh();
            } else {
                childToRefreshView.collapse();
            }
        }

        private void showAnimation(){
            if (animationView.getVisibility() != VISIBLE){
                animationView.setVisibility(VISIBLE);
            }
        }

        private void animateFrames(int from, int to) {
            // lastFrame keeps a segment from replaying frames already shown since the last
            // resetAnimation.
            from = Math.max(lastFrame, from);
            lastFrame = to;
            animationView.setMinFrame(Math.min(from, to));
            animationView.setMaxFrame(Math.max(from, to));
            animationView.playAnimation();
        }
    }
}
