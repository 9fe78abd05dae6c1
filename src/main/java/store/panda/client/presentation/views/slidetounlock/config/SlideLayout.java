/*
 * Holds the slider's pixel geometry: an outer size reduced by top and bottom padding and by start
 * and end margins to an inner area, from which the thumb, text and effects derive their positions.
 * The nested builder writes into one instance and build() returns that same object, so any field
 * left unset stays zero.
 */
package store.panda.client.presentation.views.slidetounlock.config;

public class SlideLayout {
    private int totalHeight;
    private int totalWidth;

    private int paddingTop;
    private int paddingBottom;
    private int marginStart;
    private int marginEnd;

    /**
     * Height left after vertical padding; for example, 120 total with 10 top and 10 bottom gives
     * 100, which the thumb halves into a radius of 50.
     */
    public int getInnerHeight(){
        return totalHeight - paddingBottom - paddingTop;
    }

    /**
     * Width left after both margins; many positions elsewhere add marginStart back to this to get
     * an absolute right edge.
     */
    public int getInnerWidth(){
        return totalWidth - marginStart - marginEnd;
    }

    public int getMarginStart() {
        return marginStart;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public static class SlideLayoutBuilder{
        private SlideLayout layout;

        public SlideLayoutBuilder() {
            this.layout = new SlideLayout();
        }

        public SlideLayoutBuilder setTotalHeight(int height){
            layout.totalHeight = height;
            return this;
        }

        public SlideLayoutBuilder setPaddingBottom(int paddingBottom) {
            layout.paddingBottom = paddingBottom;
            return this;
        }

        public SlideLayoutBuilder setMarginStart(int marginStart) {
            layout.marginStart = marginStart;
            return this;
        }

        public SlideLayoutBuilder setMarginEnd(int marginEnd) {
            layout.marginEnd = marginEnd;
            return this;
        }

        public SlideLayoutBuilder setPaddingTop(int paddingTop) {
            layout.paddingTop = paddingTop;
            return this;
        }

        public SlideLayoutBuilder setTotalWidth(int totalWidth) {
            layout.totalWidth = totalWidth;
            return this;
        }

        /**
         * Returns the same object the setters wrote to, so setter calls made after build() still
         * change it.
         */
        public SlideLayout build(){
            return layout;
        }
    }
}
