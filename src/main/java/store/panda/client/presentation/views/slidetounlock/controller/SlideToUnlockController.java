/*
 * Holds the slider's drawable parts and its state once configure has received a layout and a
 * style. SlideToUnlockView calls isReady, fillCanvas and draw each frame. SlideTouchHandler drives
 * onPress, onDrag, releaseThumb and completeSlide. All thumb-based methods assume configure has
 * already run.
 */
package store.panda.client.presentation.views.slidetounlock.controller;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import store.panda.client.presentation.views.slidetounlock.OnUnlockListener;
import store.panda.client.presentation.views.slidetounlock.config.SlideLayout;
import store.panda.client.presentation.views.slidetounlock.config.SlideStyle;
import store.panda.client.presentation.views.slidetounlock.slider.SliderText;
import store.panda.client.presentation.views.slidetounlock.slider.SliderThumb;
import store.panda.client.presentation.views.slidetounlock.slider.effect.BitmapEffect;
import store.panda.client.presentation.views.slidetounlock.slider.effect.DrawEffect;
import store.panda.client.presentation.views.slidetounlock.slider.effect.PatternEffect;

public class SlideToUnlockController {

    private SlideStyle style;
    private SliderThumb thumb;
    private SliderText background;
    private DrawEffect icon;
    /**
     * Set from SlideToUnlockView.setEnabled and used only to decide whether the shadow effect is
     * drawn.
     */
    private boolean dragging;

    /**
     * A listener registered before configure is kept here and handed to the thumb when configure
     * creates it.
     */
    private OnUnlockListener unlockListener;

    public void configure(SlideLayout layout, SlideStyle style) {
        this.style = style;
        thumb = new SliderThumb(layout, style);
        // Every configure call replaces the thumb, so the stored listener has to be attached again
        // here.
        thumb.setListener(unlockListener);
        background = new SliderText(layout, style);

        // The track image takes priority; the pattern effect is used only when no track image was
        // parsed.
        icon = style.getTrackImage() != null ?
                new BitmapEffect(layout, style) :
                new PatternEffect(layout, style);
    }

    public boolean isReady() {
        return thumb != null && background != null && icon != null && style != null;
    }

    public void resetThumb() {
        thumb.settle();
    }

    public void releaseThumb() {
        thumb.setPressed(false);
    }

    public void moveThumbToStart() {
        thumb.moveTo(0);
    }

    /**
     * Locking marks the slide as finished. The view's onDraw sees isCompleted and settles the
     * thumb on the next frame.
     */
    public void completeSlide() {
        thumb.setLocked(true);
    }

    public void draw(Canvas canvas, Paint paint) {
        background.draw(canvas, paint, thumb);

        // The effect needs all three conditions: the enabled flag, a thumb not yet at the end, and
        // the showShadow style.
        if (dragging && !thumb.isAtEnd() && style.isShowShadow()) {
            icon.draw(canvas, paint, thumb);
        }

        drawProgress(canvas, paint);
        thumb.draw(canvas, paint);
    }

    private void drawProgress(Canvas canvas, Paint paint) {
        paint.setColor(Color.WHITE);
        // Fills from the left edge to the thumb's left edge. For example, with centerX 150 and
        // radius 50, the rectangle spans x 0 to 100 and y 0 to 100.
        canvas.drawRect(0, 0, thumb.getCenterX() - thumb.getRadius(), thumb.getRadius() * 2, paint);
    }

    public void setDragging(boolean dragging) {
        this.dragging = dragging;
    }

    public void fillCanvas(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
    }

    public void onPress(float x, float y) {
        if (thumb.hitTest(x, y)) {
            thumb.setPressed(true);
        }
    }

    public boolean isCompleted() {
        return thumb.isLocked();
    }

    public boolean onDrag(float rawX, float motion, float y) {
        if (thumb.hitTest(rawX, y)) {
            // The thumb moves by the drag distance from its start bound, not from its current
            // position. For example, with startBound 20 and motion 35, it moves to 55.
            thumb.moveTo(thumb.getStartBound() + motion);
            return true;
        } else {
            return false;
        }
    }

    public void setUnlockListener(OnUnlockListener listener) {
        // Once a thumb exists, the listener goes straight to it and the stored field is left
        // unchanged.
        if (thumb != null) {
            thumb.setListener(listener);
        } else {
            this.unlockListener = listener;
        }
    }
}
