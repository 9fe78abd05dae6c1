/*
 * Paints a single translucent tile that moves along the track, one tenth of the inner width wide,
 * to form a repeating pattern effect. The tile advances 10 px per draw and restarts after the
 * thumb's diameter once its right edge would pass the last thumb-radius of the track.
 */
package store.panda.client.presentation.views.slidetounlock.slider.effect;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import store.panda.client.presentation.views.slidetounlock.config.SlideLayout;
import store.panda.client.presentation.views.slidetounlock.config.SlideStyle;
import store.panda.client.presentation.views.slidetounlock.slider.SliderThumb;

public class PatternEffect implements DrawEffect {
    private float offsetX, tileWidth;

    private final SlideStyle style;
    private final SlideLayout layout;

    public PatternEffect(SlideLayout layout, SlideStyle style) {
        this.style = style;
        this.layout = layout;

        // Integer division: an inner width of 500 gives tiles 50 px wide.
        tileWidth = layout.getInnerWidth() / 10;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, SliderThumb thumb) {
        float leftOffset = thumb.getRadius() * 2 + layout.getMarginStart();
        if (offsetX == 0 || offsetX + tileWidth
                >= layout.getInnerWidth() + layout.getMarginStart() - thumb.getRadius()){
            offsetX = leftOffset;
        }
        paint.setColor(style.getBackgroundColor());
        // This is called after setColor, so it replaces the colour's own alpha with about 20 %
        // opacity (50 of 255).
        paint.setAlpha(50);

        // The tile is inset vertically by a tenth of the inner height at the top and at the
        // bottom.
        final float margin = layout.getInnerHeight() / 10;

        offsetX += 10;

        canvas.drawRect(new RectF(offsetX, layout.getPaddingTop() + margin,
                offsetX + tileWidth, layout.getInnerHeight() + layout.getPaddingTop() - margin),
                paint);

        // Resets the shared paint to opaque, with no shader, so later drawing is not affected by
        // this effect.
        paint.setShader(null);
        paint.setAlpha(255);
    }
}
