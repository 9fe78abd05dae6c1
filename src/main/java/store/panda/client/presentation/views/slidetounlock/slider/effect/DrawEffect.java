/*
 * Contract for drawing one frame of an animated track effect from the thumb's current geometry.
 */
package store.panda.client.presentation.views.slidetounlock.slider.effect;

import android.graphics.Canvas;
import android.graphics.Paint;

import store.panda.client.presentation.views.slidetounlock.slider.SliderThumb;

public interface DrawEffect {
    void draw(Canvas canvas, Paint paint, SliderThumb thumb);
}
