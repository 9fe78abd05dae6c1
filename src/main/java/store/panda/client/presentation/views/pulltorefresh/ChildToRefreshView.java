/*
 * Sits between an outer nested-scrolling parent and an inner scrolling list, passing nested
 * scrolls and flings outward and turning downward overscroll that the list leaves unconsumed into
 * a downward translationY of this whole view. moveOffset keeps that translation in [0,
 * refreshHeight) and reports pull progress as a percentage to a StateChangeListener. PullState
 * drives the flow: EXTERNAL_SCROLL passes scrolls through, PENDING marks a finger-driven pull, and
 * expand, animateToRefresh and the collapse methods animate the offset with ValueAnimators whose
 * listeners advance the state and fire onExpanded or onRefresh. While a pull is active, the
 * captured EmptyRecyclerView is locked and its upward scrolls are swallowed.
 */
package store.panda.client.presentation.views.pulltorefresh;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.NestedScrollingParentHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import ru.pandao.client.R;

import store.panda.client.presentation.views.EmptyRecyclerView;

/**
 * Class is able to nestedScroll
 * it scrolls itself not loading its children
 */
public class ChildToRefreshView extends ViewGroup implements NestedScrollingParent, NestedScrollingChild {
    /**
     * Pull distance in pixels, read from the pull_to_refresh_area dimension. Translation must stay
     * strictly below it, and progress percentages are measured against it.
     */
    private final int refreshHeight;

    /**
     * EXTERNAL_SCROLL is idle and PENDING is an active finger pull. ON_EXPAND and ON_COLLAPSE mean
     * an animation is running, and EXPANDED means the view is held at the refresh position.
     */
    private enum PullState{
        EXTERNAL_SCROLL,
        PENDING,
        EXPANDED,
        ON_COLLAPSE,
        ON_EXPAND
    }

    private PullState state = PullState.EXTERNAL_SCROLL;
    /**
     * Raw screen Y of the previous intercepted event, used to notice the finger moving back up
     * during a pull. It is set to 0 after a pull-up, so the next event only records its position.
     */
    private float lastTouchY;
    private StateChangeListener stateListener;
    /**
     * Captured from the first nested pre-scroll target of this type seen during a pull, then
     * locked and unlocked around pulls.
     */
    private EmptyRecyclerView recyclerView;

    public interface StateChangeListener {
        void onPullProgress(int pullProgress);
        void onExpanded();
        void onRefresh();
        void onPullUp();
        void onRelease();
    }

    private final NestedScrollingParentHelper nestedScrollingParentHelper;
    private final NestedScrollingChildHelper nestedScrollingChildHelper;

    public ChildToRefreshView(Context context) {
        this(context, null);
    }

    /**
     * Shifts translation straight back to zero, notifying progress 0 if a listener is set, and
     * returns to EXTERNAL_SCROLL. Runs at construction and on detach.
     */
    private void resetPull() {
        setTargetOffsetTopAndBottom(-getTranslationY());
        resetState();
    }

    public ChildToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.nestedScrollingParentHelper = new NestedScrollingParentHelper(this);
        this.nestedScrollingChildHelper = new NestedScrollingChildHelper(this);

        setWillNotDraw(false);
        setChildrenDrawingOrderEnabled(true);
        // State is still EXTERNAL_SCROLL here, so the setNestedScrollingEnabled override honours
        // true.
        setNestedScrollingEnabled(true);

        refreshHeight = (int) getResources().getDimension(R.dimen.pull_to_refresh_area);
        resetPull();
    }

    public void setOnStateChangeListener(StateChangeListener onStateChangeListener) {
        this.stateListener = onStateChangeListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        resetPull();
    }

    private int getTranslationYRounded() {
        return Math.round(getTranslationY());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While expanded or animating, every move event is taken from the children, so the list
        // under the finger cannot scroll.
        if ((state == PullState.EXPANDED || state == PullState.ON_COLLAPSE || state == PullState.ON_EXPAND) &&
            event.getAction() == MotionEvent.ACTION_MOVE){
            return true;
        }

        // During a pull, a smaller raw Y than last time means the finger moved up. The listener
        // then chooses between snapping to refresh and collapsing, and the gesture is intercepted.
        if (state == PullState.PENDING && event.getRawY() < lastTouchY) {
            if (stateListener != null) {
                stateListener.onPullUp();
            }
            lastTouchY = 0;
            return true;
        } else {
            lastTouchY = event.getRawY();
        }

        // Lifting a finger, a cancel, or any extra pointer ends a pending pull through onRelease.
        // Outside PENDING these cases fall through to the default branch.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_2_DOWN:
            case MotionEvent.ACTION_POINTER_2_UP:
            case MotionEvent.ACTION_POINTER_3_DOWN:
            case MotionEvent.ACTION_POINTER_3_UP:
                if (state == PullState.PENDING) {
                    if (stateListener != null) {
                        stateListener.onRelease();
                    }
                    return true;
                }
            default:
                return super.onInterceptTouchEvent(event);
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Every child is placed at the padded top-left corner and fills the padded area; movement
        // comes from translationY, not from layout.
        final int measuredWidth = getMeasuredWidth();
        final int measuredHeight = getMeasuredHeight();
        for (int childIndex = 0; childIndex < getChildCount(); ++childIndex) {
            final View child = getChildAt(childIndex);
            int childLeft = getPaddingLeft();
            int childTop = getPaddingTop();
            child.layout(childLeft, childTop,
                    childLeft + measuredWidth - getPaddingLeft() - getPaddingRight(),
                    childTop + measuredHeight - getPaddingTop() - getPaddingBottom());
        }
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Each child is measured exactly to this view's size minus padding, whatever its own
        // layout params request.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int childIndex = 0; childIndex < getChildCount(); ++childIndex) {
            getChildAt(childIndex).measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(),
                            MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(),
                            MeasureSpec.EXACTLY));
        }
    }

    /**
     * Flings play no part in pulling and go straight to the outer parent.
     */
    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Downward scrolls (dy < 0), and any scroll while idle, go to the outer parent. Otherwise
        // the view is pulled out, so all upward dy is consumed to keep the list still.
        if (dy < 0 || state == PullState.EXTERNAL_SCROLL){
            dispatchNestedPreScroll(dx, dy, consumed, null);
            return;
        }

        consumed[1] = dy;

        if (recyclerView == null && target instanceof EmptyRecyclerView){
            recyclerView = (EmptyRecyclerView) target;
        }

        // The lock is released by collapse, or at the end of collapseToRefresh.
        setRecyclerLocked(true);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        final int[] mParentOffsetInWindow = new int[2];
        // The outer parent gets the leftovers first. Any shift it makes to this view in the window
        // is taken off dyUnconsumed, so only the remainder pulls.
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, mParentOffsetInWindow);

        dyUnconsumed += mParentOffsetInWindow[1];

        // For example, 30 px of unconsumed downward scroll gives dyUnconsumed -30, and translation
        // grows by 30 if it stays below refreshHeight. Further pulls are ignored while EXPANDED.
        if (state != PullState.EXPANDED && dyUnconsumed < 0) {
            // Pulled down past the top of the content: start pulling this view.
            state = PullState.PENDING;
            setTargetOffsetTopAndBottom(Math.abs(dyUnconsumed));
        }
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int nestedScrollAxes) {
        // Registers as parent, then starts this view's own vertical nested scroll so that events
        // can be forwarded outward.
        nestedScrollingParentHelper.onNestedScrollAccepted(child, target, nestedScrollAxes);
        startNestedScroll(nestedScrollAxes & View.SCROLL_AXIS_VERTICAL);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Accepts vertical nested scrolls only, and only while enabled.
        return (isEnabled() && ((nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0));
    }

    @Override
    public void onStopNestedScroll(View target) {
        stopNestedScroll();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // Outside EXTERNAL_SCROLL, nested scrolling as a child is forced off whatever the argument
        // is.
        if (state == PullState.EXTERNAL_SCROLL){
            nestedScrollingChildHelper.setNestedScrollingEnabled(enabled);
        } else {
            nestedScrollingChildHelper.setNestedScrollingEnabled(false);
        }
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return nestedScrollingChildHelper.startNestedScroll(axes);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return nestedScrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedScrollingChildHelper.hasNestedScrollingParent();
    }

    @Override
    public int getNestedScrollAxes() {
        return nestedScrollingParentHelper.getNestedScrollAxes();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedScrollingChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public void stopNestedScroll() {
        nestedScrollingChildHelper.stopNestedScroll();
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedScrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedScrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    public void clearStateChangeListener(){
        this.stateListener = null;
    }

    private void resetState(){
        this.state = PullState.EXTERNAL_SCROLL;
    }

    /**
     * Shifts translationY by offset rather than to it, and reports progress.
     */
    private void setTargetOffsetTopAndBottom(float offset) {
        moveOffset(offset, true);
    }

    public void expand(){
        state = PullState.EXPANDED;
        // Nudges the view up by an eighth of its rounded translation, so 160 px becomes 140 px,
        // without progress callbacks. The state becomes EXPANDED at once, with no end listener.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, getTranslationYRounded() / 8);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new OffsetUpdateListener());
        valueAnimator.start();
    }

    public void animateToRefresh(){
        state = PullState.ON_EXPAND;
        // Animates downward to end an eighth of the current translation short of refreshHeight.
        // With refreshHeight 200 and translation 120, the span is 200 - 15 - 120 = 65, ending at
        // 185. Progress is reported each frame, and ExpandListener sets EXPANDED at the end.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, refreshHeight - getTranslationYRounded() / 8 - getTranslationYRounded());
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new OffsetUpdateListener(true, true));
        valueAnimator.addListener(new ExpandListener());
        valueAnimator.start();
    }

    public void collapseToRefresh(){
        // Collapses while the list stays locked; CollapseListener unlocks it and fires onRefresh
        // at the end.
        animateCollapse(true);
    }

    private void setRecyclerLocked(boolean lock){
        if (recyclerView != null){
            recyclerView.setLocked(lock);
        }
    }

    public void collapse(){
        // Unlocks first, because a collapse without refresh ends without touching the list.
        setRecyclerLocked(false);
        animateCollapse(false);
    }

    public boolean isPending(){
        return state == PullState.PENDING;
    }

    private void animateCollapse(boolean needRefresh){
        // Already at rest: no animation runs, the state does not change, and collapseToRefresh
        // never reaches onRefresh.
        if (getTranslationY() == 0){
            return;
        }

        state = PullState.ON_COLLAPSE;
        // Moves up by the full rounded translation, back to 0, without progress callbacks.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, getTranslationYRounded());
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new OffsetUpdateListener());
        valueAnimator.addListener(new CollapseListener(needRefresh));
        valueAnimator.start();
    }

    private class CollapseListener implements ValueAnimator.AnimatorListener {

        private final boolean notifyOnEnd;

        public CollapseListener(boolean notifyOnEnd){
            this.notifyOnEnd = notifyOnEnd;
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The state goes back to EXTERNAL_SCROLL, so nested pre-scrolls pass outward again.
            resetState();
            // Unlocking and onRefresh happen only on the collapseToRefresh path, and only when a
            // listener is set.
            if (notifyOnEnd && stateListener != null){
                setRecyclerLocked(false);
                stateListener.onRefresh();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // A cancelled collapse still resets the state but never refreshes.
            resetState();
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }

    private class ExpandListener implements ValueAnimator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            state = PullState.EXPANDED;
            if (stateListener != null){
                stateListener.onExpanded();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }

    /**
     * Turns the animator's cumulative value into per-frame deltas that moveOffset adds to the
     * current translation. With reverse true the view moves down; with false it moves up.
     */
    private class OffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener{

        private int lastValue;
        private final boolean reverse;
        private final boolean notifyListener;

        public OffsetUpdateListener(){
            reverse = false;
            notifyListener = false;
        }

        public OffsetUpdateListener(boolean reserve, boolean notifyListener) {
            this.reverse = reserve;
            this.notifyListener = notifyListener;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int current = (Integer) animation.getAnimatedValue();
            // For example, values 0, 10 and 25 give deltas 10 and 15, which are negated unless
            // reverse is set.
            int offset = (current - lastValue) * (reverse ? 1 : -1);
            moveOffset(offset, notifyListener);
            lastValue = current;
        }
    }

    private void moveOffset(float offset, boolean useListener) {
        // A step that would leave [0, refreshHeight) is dropped entirely, so the view can reach 0
        // but never refreshHeight itself.
        float translationY = getTranslationY() + offset;
        if (translationY >= 0 && translationY < refreshHeight) {
            setTranslationY(translationY);
            if (useListener && stateListener != null) {
                // Progress is a rounded percentage: a translation of 150 with refreshHeight 200
                // reports 75.
                stateListener.onPullProgress(Math.round(100f * getTranslationY() / refreshHeight));
            }
        }
    }
}
