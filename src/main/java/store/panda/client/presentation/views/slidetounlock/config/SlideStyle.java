/*
 * Bundles the slider's visual settings: a thumb icon bitmap, a moving track image, the label text,
 * four colour ints, a stroke width and a shadow flag. A caller fills the values through the nested
 * builder, which mutates a single instance and returns that same instance from build(). Colours
 * and the stroke width default to zero, and bitmaps and text default to null, when they are not
 * set. The thumb, text and effect classes read these getters while they draw.
 */
package store.panda.client.presentation.views.slidetounlock.config;

import android.graphics.Bitmap;

public class SlideStyle {
    private Bitmap thumbIcon;
    private Bitmap trackImage;
    private String text;

    /**
     * Android colour ints in ARGB form, passed straight to Paint.setColor, so the top byte sets
     * opacity.
     */
    private int backgroundColor;
    private int innerColor;
    private int thumbColor;
    private int textColor;

    /**
     * Pixel width of the thumb's ring. The label padding is three times this value, and the bitmap
     * effect insets its image by it on every side.
     */
    private int strokeWidth;
    private boolean showShadow;

    public int getInnerColor(){
        return innerColor;
    }

    public int getBackgroundColor(){
        return backgroundColor;
    }
    public int getStrokeWidth() {
        return strokeWidth;
    }

    public boolean isShowShadow() {
        return showShadow;
    }

    /**
     * The label caches a truncated copy the first time it measures, so text set after that first
     * draw is not shown.
     */
    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public Bitmap getThumbIcon() {
        return thumbIcon;
    }

    public Bitmap getTrackImage() {
        return trackImage;
    }

    public int getThumbColor() {
        return thumbColor;
    }

    public static class SlideStyleBuilder{
        private SlideStyle style;

        /**
         * Starts from a fresh style whose fields keep their Java defaults until the setters below
         * change them.
         */
        public SlideStyleBuilder() {
            this.style = new SlideStyle();
        }

        public SlideStyleBuilder setThumbIcon(Bitmap thumbIcon) {
            style.thumbIcon = thumbIcon;
            return this;
        }

        public SlideStyleBuilder setThumbColor(int color) {
            style.thumbColor = color;
            return this;
        }

        public SlideStyleBuilder setInnerColor(int color) {
            style.innerColor = color;
            return this;
        }

        public SlideStyleBuilder setBackgroundColor(int backgroundColor) {
            style.backgroundColor = backgroundColor;
            return this;
        }

        public SlideStyleBuilder setTextColor(int textColor) {
            style.textColor = textColor;
            return this;
        }

        public SlideStyleBuilder setStrokeWidth(int strokeWidth) {
            style.strokeWidth = strokeWidth;
            return this;
        }

        public SlideStyleBuilder setTrackImage(Bitmap trackImage) {
            style.trackImage = trackImage;
            return this;
        }

        public SlideStyleBuilder setText(String text) {
            style.text = text;
            return this;
        }

        public SlideStyleBuilder setShowShadow(boolean shadow) {
            style.showShadow = shadow;
            return this;
        }

        /**
         * Hands back the instance being built rather than a copy.
         */
        public SlideStyle build(){
            return style;
        }
    }
}
