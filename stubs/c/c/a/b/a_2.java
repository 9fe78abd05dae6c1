// Stand-in for CrystalRangeSeekbar (com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar,
// not served; the code names it c.c.a.b.a_2): a bar between a minimum and a maximum value with two
// draggable thumbs that select a range. Values set with the setters take effect on apply (a()).
package c.c.a.b;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class a_2 extends View {

    /** Told the selected range whenever it changes, and once when the listener is set. */
    public interface OnRangeSeekbarChangeListener {
        void valueChanged(Number minValue, Number maxValue);
    }

    private static final int DATA_TYPE_LONG = 0;
    private static final int DATA_TYPE_DOUBLE = 1;
    private static final int DATA_TYPE_INTEGER = 2;
    private static final int DATA_TYPE_FLOAT = 3;
    private static final int DATA_TYPE_SHORT = 4;
    private static final int DATA_TYPE_BYTE = 5;

    private static final int THUMB_NONE = 0;
    private static final int THUMB_MIN = 1;
    private static final int THUMB_MAX = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private float minValue = 0f;
    private float maxValue = 100f;
    private float minStartValue = 0f;
    private float maxStartValue = 100f;
    /** Thumb positions, 0..100 along the bar. */
    private double normalizedMinValue = 0d;
    private double normalizedMaxValue = 100d;
    private int dataType = DATA_TYPE_INTEGER;

    private Drawable leftThumb;
    private Drawable leftThumbHighlight;
    private Drawable rightThumb;
    private Drawable rightThumbHighlight;
    private int barColor = 0xFFC6C6C6;
    private int barHighlightColor = 0xFF0080FF;
    private int pressedThumb = THUMB_NONE;
    private OnRangeSeekbarChangeListener onRangeSeekbarChangeListener;

    public a_2(Context context) {
        super(context);
    }

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public a_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the maximum start (selected) value. */
    public a_2 a(float maxStartValue) {
        this.maxStartValue = maxStartValue;
        return this;
    }

    /** Sets the minimum start (selected) value. */
    public a_2 c(float minStartValue) {
        this.minStartValue = minStartValue;
        return this;
    }

    /** Sets the lowest value of the bar. */
    public a_2 d(float minValue) {
        this.minValue = minValue;
        this.minStartValue = minValue;
        return this;
    }

    /** Sets the highest value of the bar. */
    public a_2 b(float maxValue) {
        this.maxValue = maxValue;
        this.maxStartValue = maxValue;
        return this;
    }

    /** Sets the type of the values read back: 0 long, 1 double, 2 int, 3 float, 4 short, 5 byte. */
    public a_2 e(int dataType) {
        this.dataType = dataType;
        return this;
    }

    public a_2 b(Drawable leftThumb) {
        this.leftThumb = leftThumb;
        return this;
    }

    public a_2 c(Drawable leftThumbHighlight) {
        this.leftThumbHighlight = leftThumbHighlight;
        return this;
    }

    public a_2 d(Drawable rightThumb) {
        this.rightThumb = rightThumb;
        return this;
    }

    public a_2 e(Drawable rightThumbHighlight) {
        this.rightThumbHighlight = rightThumbHighlight;
        return this;
    }

    /** Sets the colour of the bar outside the selected range. */
    public a_2 c(int barColor) {
        this.barColor = barColor;
        return this;
    }

    /** Sets the colour of the selected range. */
    public a_2 d(int barHighlightColor) {
        this.barHighlightColor = barHighlightColor;
        return this;
    }

    /**
     * Applies the values set: the start values are clamped into min..max and the thumbs moved to
     * them; the listener is told the selected range.
     */
    public void a() {
        float low = Math.max(minValue, Math.min(maxValue, minStartValue));
        float high = Math.max(minValue, Math.min(maxValue, maxStartValue));
        if (high < low) {
            high = low;
        }
        normalizedMinValue = valueToNormalized(low);
        normalizedMaxValue = valueToNormalized(high);
        invalidate();
        notifyListener();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.onRangeSeekbarChangeListener = listener;
        notifyListener();
    }

    public Number getSelectedMinValue() {
        return formatValue(normalizedToValue(normalizedMinValue));
    }

    public Number getSelectedMaxValue() {
        return formatValue(normalizedToValue(normalizedMaxValue));
    }

    private void notifyListener() {
        if (onRangeSeekbarChangeListener != null) {
            onRangeSeekbarChangeListener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    private double valueToNormalized(float value) {
        if (maxValue - minValue == 0f) {
            return 0d;
        }
        return (value - minValue) / (double) (maxValue - minValue) * 100d;
    }

    private double normalizedToValue(double normalized) {
        return normalized / 100d * (maxValue - minValue) + minValue;
    }

    private Number formatValue(double value) {
        switch (dataType) {
            case DATA_TYPE_LONG:
                return Math.round(value);
            case DATA_TYPE_DOUBLE:
                return value;
            case DATA_TYPE_FLOAT:
                return (float) value;
            case DATA_TYPE_SHORT:
                return (short) Math.round(value);
            case DATA_TYPE_BYTE:
                return (byte) Math.round(value);
            case DATA_TYPE_INTEGER:
            default:
                return (int) Math.round(value);
        }
    }

    private float thumbSize() {
        if (leftThumb != null && leftThumb.getIntrinsicWidth() > 0) {
            return leftThumb.getIntrinsicWidth();
        }
        return 24 * getResources().getDisplayMetrics().density;
    }

    private float barLeft() {
        return getPaddingLeft() + thumbSize() / 2f;
    }

    private float barWidth() {
        return Math.max(0f, getWidth() - getPaddingLeft() - getPaddingRight() - thumbSize());
    }

    private float normalizedToX(double normalized) {
        return (float) (barLeft() + normalized / 100d * barWidth());
    }

    private double xToNormalized(float x) {
        if (barWidth() == 0f) {
            return 0d;
        }
        return Math.max(0d, Math.min(100d, (x - barLeft()) / barWidth() * 100d));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(thumbSize()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float barHeight = 4 * getResources().getDisplayMetrics().density;
        float minX = normalizedToX(normalizedMinValue);
        float maxX = normalizedToX(normalizedMaxValue);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(barColor);
        rect.set(barLeft(), centerY - barHeight / 2f, barLeft() + barWidth(), centerY + barHeight / 2f);
        canvas.drawRoundRect(rect, barHeight / 2f, barHeight / 2f, paint);
        paint.setColor(barHighlightColor);
        rect.set(minX, centerY - barHeight / 2f, maxX, centerY + barHeight / 2f);
        canvas.drawRect(rect, paint);

        drawThumb(canvas, pressedThumb == THUMB_MIN && leftThumbHighlight != null ? leftThumbHighlight : leftThumb, minX, centerY);
        drawThumb(canvas, pressedThumb == THUMB_MAX && rightThumbHighlight != null ? rightThumbHighlight : rightThumb, maxX, centerY);
    }

    private void drawThumb(Canvas canvas, Drawable thumb, float x, float centerY) {
        float half = thumbSize() / 2f;
        if (thumb != null) {
            thumb.setBounds((int) (x - half), (int) (centerY - half), (int) (x + half), (int) (centerY + half));
            thumb.draw(canvas);
        } else {
            paint.setColor(barHighlightColor);
            canvas.drawCircle(x, centerY, half, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float minX = normalizedToX(normalizedMinValue);
                float maxX = normalizedToX(normalizedMaxValue);
                float x = event.getX();
                if (Math.abs(x - minX) <= thumbSize() && Math.abs(x - minX) <= Math.abs(x - maxX)) {
                    pressedThumb = x > maxX ? THUMB_MAX : THUMB_MIN;
                } else if (Math.abs(x - maxX) <= thumbSize()) {
                    pressedThumb = THUMB_MAX;
                } else {
                    pressedThumb = THUMB_NONE;
                    return false;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                setPressed(true);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb == THUMB_NONE) {
                    return false;
                }
                double normalized = xToNormalized(event.getX());
                if (pressedThumb == THUMB_MIN) {
                    normalizedMinValue = Math.min(normalized, normalizedMaxValue);
                } else {
                    normalizedMaxValue = Math.max(normalized, normalizedMinValue);
                }
                invalidate();
                notifyListener();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressedThumb = THUMB_NONE;
                setPressed(false);
                invalidate();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return pressedThumb != THUMB_NONE;
        }
    }
}
