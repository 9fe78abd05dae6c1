/*
 * Custom view that draws a slide-to-unlock track and hands the drawing and touch handling to
 * SlideToUnlockController and SlideTouchHandler. Styling is parsed once from XML attributes in the
 * constructor. Layout geometry is built only when the window gains focus, in setUpSlider, which
 * also starts a SlideAnimationThread that keeps posting invalidates. Until then
 * controller.isReady() is false and onDraw draws nothing. An unlock flows from the thumb through
 * the controller's listener to performClick and then to the OnUnlockListener set by the caller.
 */
package store.panda.client.presentation.views.slidetounlock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import store.panda.client.presentation.views.slidetounlock.animation.SlideAnimationThread;
import store.panda.client.presentation.views.slidetounlock.attrs.SlideToUnlockAttributesParser;
import store.panda.client.presentation.views.slidetounlock.config.SlideLayout;
import store.panda.client.presentation.views.slidetounlock.config.SlideStyle;
import store.panda.client.presentation.views.slidetounlock.controller.SlideToUnlockController;
import store.panda.client.presentation.views.slidetounlock.controller.SlideTouchHandler;

public class SlideToUnlockView extends View implements View.OnTouchListener {

    private final SlideStyle style;
    private final SlideToUnlockController controller;
    private final Paint paint;
    private final SlideTouchHandler touchHandler;
    private SlideAnimationThread animationThread;
    private OnUnlockListener unlockListener;

    public SlideToUnlockView(Context context) {
        this(context, null);
    }

    public SlideToUnlockView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SlideToUnlockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        style = SlideToUnlockAttributesParser.parseAttributes(context, attrs);
        controller = new SlideToUnlockController();
        // Custom views skip onDraw unless this flag is cleared.
        setWillNotDraw(false);
        setOnTouchListener(this);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        touchHandler = new SlideTouchHandler(controller);
        // While a drag is in progress, the parent is told not to intercept touches so that
        // scrolling containers do not take over the gesture. The flag is released again when the
        // drag ends.
        touchHandler.setDragListener(disallow -> {
            getParent().requestDisallowInterceptTouchEvent(disallow);
        });
    }

    /**
     * Builds the geometry from the view's current size and padding, with left and right padding
     * used as the track margins. It must run after layout so that getWidth and getHeight are
     * non-zero.
     */
    private void setUpSlider() {
        // Each frame callback only schedules a redraw on the next animation frame. All drawing
        // happens on the UI thread in onDraw.
        animationThread = new SlideAnimationThread(() -> ViewCompat.postInvalidateOnAnimation(this));
        SlideLayout.SlideLayoutBuilder layoutBuilder = new SlideLayout.SlideLayoutBuilder();
        layoutBuilder.setTotalHeight(getHeight());
        layoutBuilder.setTotalWidth(getWidth());
        layoutBuilder.setPaddingBottom(getPaddingBottom());
        layoutBuilder.setPaddingTop(getPaddingTop());
        layoutBuilder.setMarginStart(getPaddingLeft());
        layoutBuilder.setMarginEnd(getPaddingRight());
        SlideLayout layout = layoutBuilder.build();
        controller.configure(layout, style);
        animationThread.start();
    }

    public void resetTouch() {
        // Only acts while an animation thread is running, which means setUpSlider has already
        // configured the controller's thumb.
        if (animationThread != null && animationThread.isAlive()) {
            touchHandler.cancelSlide();
        }
    }

    public void resetPosition() {
        controller.moveThumbToStart();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (controller != null && controller.isReady()) {
            controller.fillCanvas(canvas);

            // A locked thumb is settled before drawing. Locking comes from
            // SlideTouchHandler.cancelSlide, so every finished or abandoned drag is settled on the
            // next frame.
            if (controller.isCompleted()) {
                controller.resetThumb();
            }
            controller.draw(canvas, paint);
        }

    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setText(style.getText());
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
        // The style text is added in place of the default event population.
        event.getText().add(style.getText());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return touchHandler.handleTouch(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // The old thread is always stopped first. Each time focus is gained, a new thread is
        // started and the layout is rebuilt from the current size, so at most one thread runs at a
        // time.
        stopAnimation();
        if (hasWindowFocus) {
            setUpSlider();
        }
    }

    @Override
    public boolean performClick() {
        // Reached through the controller's unlock listener set in setSlideToUnlockListener, so a
        // slider unlock is reported as a click and then forwarded to the caller's listener.
        super.performClick();
        unlockListener.onUnlock();
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The dragging flag in the controller is what lets the shadow effect be drawn. Disabling
        // the view therefore hides the effect and dims the view to half alpha.
        controller.setDragging(enabled);
        setAlpha(enabled ? 1f :0.5f);
    }

    public void setSlideToUnlockListener(OnUnlockListener listener) {
        this.unlockListener = listener;
        // The controller gets performClick instead of the caller's listener, so unlocks also go
        // through the view's click and accessibility handling.
        controller.setUnlockListener(this::performClick);
    }

    public void setText(String text) {
        style.setText(text);
    }

    public void stopAnimation() {
        if (animationThread != null && animationThread.isAlive()) {
            // Flipping the volatile flag ends the busy loop on its next check. The interrupt is an
            // extra signal to the thread.
            animationThread.requestStop();
            animationThread.interrupt();
        }
    }

    /**
     * Receives true when a touch starts and false when a slide is cancelled or the gesture ends.
     */
    public interface DragStateListener {
        void onDragStateChanged(boolean dragging);
    }
}
