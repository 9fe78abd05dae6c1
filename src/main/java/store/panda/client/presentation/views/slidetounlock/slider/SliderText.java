/*
 * Draws the part of the track ahead of the thumb and a fading label on top of it. draw() first
 * fills a rounded strip from the thumb's centre to the right end in the background colour. It then
 * sets the text size from the inner height and measures once, truncating the style text so it fits
 * between the thumb areas. After that it draws the label with an opacity that drops as the thumb
 * moves right.
 */
package store.panda.client.presentation.views.slidetounlock.slider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import store.panda.client.presentation.views.slidetounlock.config.SlideLayout;
import store.panda.client.presentation.views.slidetounlock.config.SlideStyle;

public class SliderText {
    private final SlideStyle style;
    private final SlideLayout layout;

    private String text;
    private float textHeight;
    private float textWidth;
    private float availableWidth;
    private float textPadding;
    private boolean measured;

    public SliderText(SlideLayout layout, SlideStyle style) {
        this.style = style;
        this.layout = layout;
    }

    private void drawText(Canvas canvas,Paint paint, SliderThumb thumb) {
        paint.setColor(style.getTextColor());
        // Opacity falls linearly with the thumb's travel: with an inner width of 400 and centerX −
        // radius = 100, alpha is 0.75, which gives 191 of 255.
        float alpha = 1 - ((thumb.getCenterX() - thumb.getRadius()) / layout.getInnerWidth());
        paint.setAlpha(Math.round(alpha * 255));

        final float centerX = (availableWidth - textWidth + textPadding * 2 + thumb.getRadius()) / 2 + thumb.getRadius() * 2;
        // The text sits on the thumb's vertical centre line, moved down by half the measured text
        // height, so the glyphs appear centred on the track.
        final float centerY = (thumb.getRadius() + textHeight / 2) + layout.getPaddingTop();

        canvas.drawText(text, centerX, centerY, paint);
    }

    private void drawLabel(Canvas canvas,Paint paint,SliderThumb thumb) {
        // Integer division: an inner height of 100 gives a text size of 25 px, which has to be set
        // before measuring so that the widths match what is drawn.
        paint.setTextSize(layout.getInnerHeight() / 4);
        measure(paint,thumb);
        if (text != null) drawText(canvas,paint,thumb);
    }

    public void draw(Canvas canvas,Paint paint, SliderThumb thumb) {
        paint.setColor(style.getBackgroundColor());
        // The circle at the right end plus the rectangle starting at the thumb's centre form the
        // uncovered track; the area the thumb has passed is left unpainted.
        canvas.drawCircle(layout.getInnerWidth() - thumb.getRadius() + layout.getMarginStart(),
                thumb.getRadius() + layout.getPaddingTop(), thumb.getRadius(), paint);
        canvas.drawRect(thumb.getCenterX(), layout.getPaddingTop(),
                layout.getInnerWidth() - thumb.getRadius() + layout.getMarginStart(),
                layout.getPaddingTop() + thumb.getRadius() * 2, paint);
        drawLabel(canvas,paint, thumb);
    }

    private void measure(Paint paint, SliderThumb thumb) {
        // Measuring runs only once per instance, and only when the style has text; later frames
        // reuse text, textWidth and textHeight.
        if (this.measured || style.getText() == null){
            return;
        }
        this.textPadding = style.getStrokeWidth() * 3;
        this.measured = true;
        // The width available for text excludes two thumb diameters and the padding on both sides;
        // for example, an inner width of 500, a radius of 25 and a stroke of 2 give 500 − 100 − 12
        // = 388.
        this.availableWidth = layout.getInnerWidth() - thumb.getRadius() * 2 * 2 - textPadding * 2;
        this.text = truncateToFit(style.getText(), paint);

        // An ellipsis is added only when at least one character was removed.
        if (!style.getText().equals(this.text)) this.text += "...";
    }

    private String truncateToFit(String text, Paint paint) {
        Rect r = new Rect();
        paint.getTextBounds(text, 0, text.length(), r);
        this.textWidth = paint.measureText(text);
        this.textHeight = Math.round(r.height() * .9f);
        // Drops the last character and measures again until the width fits or the string is empty;
        // textWidth and textHeight end up describing the returned string.
        return this.textWidth > this.availableWidth && text.length() > 0
                ? truncateToFit(text.substring(0, text.length() - 1), paint) : text;
    }
}
