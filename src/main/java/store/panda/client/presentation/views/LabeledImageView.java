/*
 * Draws an image with a coloured triangle filling one corner and a rotated, possibly multi-line
 * text label over it. The triangle path is built from corner in onSizeChanged. onDraw fills that
 * path with backgroundColor, then rotates the canvas 45 degrees about its centre and draws each
 * label line centred horizontally. The public setters change the shared fields and invalidate, so
 * the next onDraw picks up the new label, colour and text style.
 */
package store.panda.client.presentation.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;

import ru.pandao.client.R;

import store.panda.client.presentation.util.UiUtils;

public class LabeledImageView extends AppCompatImageView {

    private int textColor;
    private int backgroundColor;
    // 0 - top left, 1 - bottom left, 2 - bottom right, 3 - top right
    private int corner;
    private String label;
    private Paint paint;
    private Path path;
    private Rect lineHeightBounds = new Rect();
    private Rect textBounds = new Rect();
    /**
     * These values are passed to UiUtils.dpToPx and UiUtils.spToPx in onDraw. resetTextStyle and
     * useCompactTextStyle switch them between 6/13 and 3/11.
     */
    private int textMargin = 6;
    private int textSize = 13;

    public LabeledImageView(Context context) {
        super(context);
        initPaint();
    }

    public LabeledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public LabeledImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Shared by all three constructors: an anti-aliased paint with a sans-serif typeface, white
     * text on tangerine, and corner 0.
     */
    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textColor = ContextCompat.getColor(getContext(), R.color.white);
        backgroundColor = ContextCompat.getColor(getContext(), R.color.tangerine);
        corner = 0;
        Typeface typeface = Typeface.create("sans-serif", Typeface.NORMAL);
        paint.setTypeface(typeface);
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /**
     * Call this before the view is first sized. path reads corner only in onSizeChanged, and no
     * invalidate happens here, so a later change moves the text in onDraw but not the triangle
     * until the next size change.
     */
    public void setCorner(int corner) {
        this.corner = corner;
    }

    public void clearLabel() {
        // An empty label makes onDraw skip both the triangle and the text.
        label = "";
        invalidate();
    }

    public void resetTextStyle() {
        textMargin = 6;
        textSize = 13;
        invalidate();
    }

    public void useCompactTextStyle() {
        textMargin = 3;
        textSize = 11;
        invalidate();
    }

    public void setLabelColor(int labelColor) {
        // Takes a colour resource id, not a colour value, and resolves it through ContextCompat.
        backgroundColor = ContextCompat.getColor(getContext(), labelColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until onSizeChanged has built path, and a null or empty label draws
        // neither triangle nor text.
        if (!TextUtils.isEmpty(label) && path != null) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(UiUtils.spToPx(textSize));
            paint.setColor(backgroundColor);

            canvas.drawPath(path, paint);

            paint.getTextBounds(label, 0, label.length(), textBounds);
            paint.setColor(textColor);

            int x = 0;
            int y = 0;
            int offset = 0;
            int rotateAngle = 0;

            // For the top corners the text sits one margin above centre; for the bottom corners it
            // sits one margin plus one text height below centre. On a 100x100 canvas with corner 0
            // and a margin converting to 6 px, x = 50 and y = 44, rotated by -45 degrees. Corner
            // values outside 0 to 3 leave x, y and the angle at 0.
            switch (corner) {
                case 0: // top left
                    rotateAngle = -45;
                    x = canvas.getWidth() / 2;
                    y = canvas.getHeight() / 2 - UiUtils.dpToPx(textMargin);
                    break;
                case 1: // bottom left
                    rotateAngle = 45;
                    x = canvas.getWidth() / 2;
                    y = canvas.getHeight() / 2 + textBounds.height() + UiUtils.dpToPx(textMargin);
                    break;
                case 2: // bottom right
                    rotateAngle = -45;
                    x = canvas.getWidth() / 2;
                    y = canvas.getHeight() / 2 + textBounds.height() + UiUtils.dpToPx(textMargin);
                    break;
                case 3: // top right
                    rotateAngle = 45;
                    x = canvas.getWidth() / 2;
                    y = canvas.getHeight() / 2 - UiUtils.dpToPx(textMargin);
                    break;
            }

            canvas.rotate(rotateAngle, canvas.getWidth() / 2, canvas.getHeight() / 2);
            // Line height is taken from the bounds of "Ig", so every line steps by the same amount
            // whatever its own glyphs are. For "A\nB", B is drawn at y and A at y minus that
            // height.
            paint.getTextBounds("Ig", 0, 2, lineHeightBounds);
            int lineHeight = lineHeightBounds.height();

            // Lines are drawn from the last one upwards
            String[] lines = label.split("\n");
            for (int i = lines.length - 1; i >= 0; i--) {
                canvas.drawText(lines[i], x, y - offset, paint);
                offset += lineHeight;
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Triangle filling the chosen corner
        path = new Path();

        // With w = 100, h = 80 and corner 0, the triangle is (0,0), (0,80), (100,0): the two edges
        // meeting at the corner plus the diagonal. Any other corner value leaves path empty, so
        // only the text shows.
        switch (corner) {
            case 0: // top left
                path.moveTo(0, 0);
                path.lineTo(0, h);
                path.lineTo(w, 0);
                path.lineTo(0, 0);
                break;
            case 1: // bottom left
                path.moveTo(0, h);
                path.lineTo(0, 0);
                path.lineTo(w, h);
                path.lineTo(0, h);
                break;
            case 2: // bottom right
                path.moveTo(w, h);
                path.lineTo(w, 0);
                path.lineTo(0, h);
                path.lineTo(w, h);
                break;
            case 3: // top right
                path.moveTo(w, 0);
                path.lineTo(w, h);
                path.lineTo(0, 0);
                path.lineTo(w, 0);
                break;
        }
    }
}
