/*
 * Models the draggable round thumb: its position on the track, its press and lock flags, and a
 * three-way state that records whether it rests at the start, rests at the end or is in between.
 * moveTo() clamps positions to the track and changes state, and it fires the unlock listener once
 * when the thumb arrives at the end from a middle position. settle() pushes the thumb one fixed
 * step towards whichever end it is nearer, judged by a 60 % split. It clears the lock when a step
 * lands on an edge. hitTest() decides whether a touch grabs the thumb, and draw() paints the ring
 * and an optional icon.
 */
package store.panda.client.presentation.views.slidetounlock.slider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import store.panda.client.presentation.views.slidetounlock.OnUnlockListener;
import store.panda.client.presentation.views.slidetounlock.config.SlideLayout;
import store.panda.client.presentation.views.slidetounlock.config.SlideStyle;

public class SliderThumb {
    public enum ThumbState {
        OPENED,
        CLOSED,
        PENDING
    }

    private boolean locked;
    private boolean pressed;

    private float centerX, centerY, radius;

    private OnUnlockListener listener;
    private final SlideStyle style;
    private final SlideLayout layout;

    private ThumbState state;

    public SliderThumb(SlideLayout layout, SlideStyle style) {
        this.style = style;
        this.layout = layout;

        // The inner height is divided as an int before it becomes a float, so an inner height of
        // 101 gives a radius of 50.
        this.radius = layout.getInnerHeight() / 2;
        this.centerX = layout.getMarginStart() + radius;
        this.centerY = layout.getPaddingTop() + radius;
        this.state = ThumbState.OPENED;
    }

    public void setListener(OnUnlockListener listener) {
        this.listener = listener;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public float getStartBound(){
        return radius + layout.getMarginStart();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }

    public void settle() {
        // The thumb counts as "left" when its centre lies before 60 % of the absolute right edge;
        // with an inner width of 500 and a margin of 20, that means centerX < 312.
        boolean left = ((centerX / (layout.getInnerWidth() + layout.getMarginStart())) < 0.6f);

        // Each call moves one fifth of the inner width (integer division), which is 100 px for a
        // width of 500.
        float delta = layout.getInnerWidth() / 5;
        float target = left ? centerX - delta : centerX + delta;
        if (!moveTo(target)){
            // Ползунок упёрся в край, снимаем блокировку
            this.locked = false;
        }
    }

    public boolean isAtEnd() {
        return centerX >= layout.getInnerWidth() + layout.getMarginStart() - radius;
    }

    public boolean hitTest(float targetX, float targetY) {
        // A touch is accepted only while the thumb is unlocked. The horizontal hit zone is widened
        // by marginStart on both sides and the vertical zone extends 1.5 radii from the centre, so
        // touches near the thumb still grab it.
        boolean inXbounds = !locked &&
                targetX > centerX - radius - layout.getMarginStart() &&
                targetX < centerX + radius + layout.getMarginStart();
        boolean inYbounds = targetY > centerY - radius * 1.5f &&
                targetY < centerY + radius * 1.5f;
        return inXbounds && inYbounds;
    }

    public float getRadius() {
        return radius;
    }

    public float getCenterX() {
        return centerX;
    }

    public boolean moveTo(float pos) {
        float rightBound = layout.getInnerWidth() + layout.getMarginStart() - radius;
        float leftBound = getStartBound();

        // Strict bounds: a target exactly on an edge is treated as clamped, sets the end state and
        // returns false.
        if (pos > leftBound && pos < rightBound) {
            centerX = pos;
            state = ThumbState.PENDING;
            return true;
        } else if (pos <= leftBound) {
            centerX = leftBound;
            state = ThumbState.OPENED;
        } else if (pos >= rightBound) {
            centerX = layout.getInnerWidth() + layout.getMarginStart() - radius;

            // The listener fires only on the change from PENDING to the end, so further moves
            // while the thumb stays at the end do not fire it again.
            if (this.state == ThumbState.PENDING && listener != null) listener.onUnlock();

            state = ThumbState.CLOSED;
        }
        return false;
    }

    public void draw(Canvas canvas, Paint paint){
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(style.getThumbColor());
        canvas.drawCircle(centerX, centerY, radius, paint);

        paint.setColor(style.getInnerColor());
        // While pressed, the inner circle is inset by just 1 px, so the outer ring looks thinner.
        float strokeWidth = pressed ? 1f : style.getStrokeWidth();
        canvas.drawCircle(centerX, centerY, radius - strokeWidth, paint);

        if (style.getThumbIcon() != null) {
            // The icon fills a square one radius wide, centred on the thumb: from paddingTop + r/2
            // down to paddingTop + 1.5r.
            int iconMargin = Math.round(radius / 2);
            Rect iconRect = new Rect(Math.round(centerX - iconMargin), layout.getPaddingTop() + iconMargin,
                    Math.round(centerX + iconMargin), Math.round(radius + iconMargin) + layout.getPaddingTop());
            canvas.drawBitmap(style.getThumbIcon(), null, iconRect, null);
        }
    }
}
