/*
 * Vertical layout that moves each TextView child, EditText included, into an inner FrameLayout,
 * centers it vertically there and gives that frame a top margin equal to the ascent of
 * caption-style text. label is never added to the screen; it only supplies the typeface and size
 * that syncTopMargin measures.
 */
package store.panda.client.presentation.base;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.widget.TextViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.pandao.client.R;

public class CountriesPaddingLayout extends LinearLayout {

    private final TextView label;
    private final FrameLayout container;

    public CountriesPaddingLayout(Context context) {
        this(context, null);
    }

    public CountriesPaddingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountriesPaddingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        setAddStatesFromChildren(true);

        label = new TextView(getContext());
        TextViewCompat.setTextAppearance(label, R.style.TextAppearance_AppCompat_Caption);

        container = new FrameLayout(context);
        container.setAddStatesFromChildren(true);
        // The container is not a TextView, so this call takes the super.addView branch of the
        // override.
        addView(container);
    }

    private Paint paint;

    private void syncTopMargin() {
        final LayoutParams layoutParams = (LayoutParams) container.getLayoutParams();
        if (paint == null) {
            paint = new Paint();
        }
        paint.setTypeface(label.getTypeface());
        paint.setTextSize(label.getTextSize());
        // ascent() is negative above the baseline, so negating it gives a height; -12.6 becomes a
        // 12px margin after truncation.
        final int newTopMargin = (int) -paint.ascent();
        if (newTopMargin != layoutParams.topMargin) {
            layoutParams.topMargin = newTopMargin;
            container.requestLayout();
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof TextView) {
            final FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(params);
            frameParams.gravity = (frameParams.gravity & ~Gravity.VERTICAL_GRAVITY_MASK) | Gravity.CENTER_VERTICAL;
            container.addView(child, frameParams);
            // The child's params, which must be LinearLayout.LayoutParams because syncTopMargin
            // casts them, now place the container.
            container.setLayoutParams(params);
            syncTopMargin();
        }else {
            super.addView(child, index, params);
        }
    }
}
