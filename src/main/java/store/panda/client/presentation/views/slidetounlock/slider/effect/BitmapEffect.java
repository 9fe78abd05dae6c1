/*
 * Paints the track image as a moving strip one thumb-diameter wide that slides right each frame
 * and jumps back to just after the thumb's start position when it reaches the right end. The image
 * is inset by the stroke width on every side.
 */
package store.panda.client.presentation.views.slidetounlock.slider.effect;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import store.panda.client.presentation.views.slidetounlock.animation.SlideAnimationThread;
import store.panda.client.presentation.views.slidetounlock.config.SlideLayout;
import store.panda.client.presentation.views.slidetounlock.config.SlideStyle;
import store.panda.client.presentation.views.slidetounlock.slider.SliderThumb;

public class BitmapEffect implements DrawEffect {
    private float offsetX;

    private final SlideStyle style;
    private final SlideLayout layout;

    public BitmapEffect(SlideLayout layout, SlideStyle style) {
        this.style = style;
        this.layout = layout;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, SliderThumb thumb) {
        float xStart = thumb.getRadius() + layout.getMarginStart();
        // A zero offset marks the first frame; in both cases the strip restarts at the thumb's
        // start centre, and the step below is added straight away, so the first frame already sits
        // one step further right.
        if (offsetX == 0 || offsetX + thumb.getRadius() * 2 - style.getStrokeWidth()
                >= layout.getInnerWidth() + layout.getMarginStart() - style.getStrokeWidth()){
            offsetX = xStart;
        }
        // The per-frame step depends on the animation thread's mode: 10 px in fast mode, 20 px
        // otherwise.
        offsetX += SlideAnimationThread.isFastMode() ? 10 : 20;
        // Top - padding top, bottom - paddingBottom
        final Rect rect = new Rect(Math.round(offsetX + style.getStrokeWidth()),
                Math.round(layout.getPaddingTop() + style.getStrokeWidth()),
                Math.round(offsetX + thumb.getRadius() * 2 - style.getStrokeWidth()),
                Math.round(layout.getInnerHeight() + layout.getPaddingTop() - style.getStrokeWidth()));

        canvas.drawBitmap(style.getTrackImage(), null, rect, null);
    }
}
