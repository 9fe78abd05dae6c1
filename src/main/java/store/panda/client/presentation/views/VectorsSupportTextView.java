package store.panda.client.presentation.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import app.res.values.Styleable;

/**
 * TextView that loads its four compound drawables from the VectorSupportTextView styleable. Index
 * 0 is bottom, 1 left, 2 right and 3 top.
 */
public class VectorsSupportTextView extends AppCompatTextView {

    /**
     * This constructor reads no attributes, so the view starts without compound drawables.
     */
    public VectorsSupportTextView(Context context) {
        super(context);
    }

    public VectorsSupportTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public VectorsSupportTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Does nothing when attrs is null. Both branches below use the same index-to-side mapping, so
     * keep them in step if the styleable changes.
     */
    void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, Styleable.VectorSupportTextView);

            Drawable leftDrawable = null;
            Drawable rightDrawable = null;
            Drawable bottomDrawable = null;
            Drawable topDrawable = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                leftDrawable = ta.getDrawable(1);
                rightDrawable = ta.getDrawable(2);
                bottomDrawable = ta.getDrawable(0);
                topDrawable = ta.getDrawable(3);
            } else {
                // Older platforms cannot inflate vector drawables from attributes directly
                int leftId = ta.getResourceId(1, -1);
                int rightId = ta.getResourceId(2, -1);
                int bottomId = ta.getResourceId(0, -1);
                int topId = ta.getResourceId(3, -1);

                // -1 is the default given to getResourceId, so it marks an absent attribute and
                // leaves that side null.
                if (leftId != -1) {
                    leftDrawable = a.b.j.c.a.a_2.c(context, leftId);
                }
                if (rightId != -1) {
                    rightDrawable = a.b.j.c.a.a_2.c(context, rightId);
                }
                if (bottomId != -1) {
                    bottomDrawable = a.b.j.c.a.a_2.c(context, bottomId);
                }
                if (topId != -1) {
                    topDrawable = a.b.j.c.a.a_2.c(context, topId);
                }
            }

            // The framework order is left, top, right, bottom, not the order the indexes are read
            // in. The array is recycled only after every drawable is resolved, because it must not
            // be read after recycle().
            setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
            ta.recycle();
        }
    }

    /**
     * Resource id 0 means "no drawable" for that side. Every other id goes through a_2.c and then
     * into the Drawable overload.
     */
    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        Drawable leftDrawable = null;
        Drawable rightDrawable = null;
        Drawable bottomDrawable = null;
        Drawable topDrawable = null;

        if (left != 0) {
            leftDrawable = a.b.j.c.a.a_2.c(getContext(), left);
        }
        if (right != 0) {
            rightDrawable = a.b.j.c.a.a_2.c(getContext(), right);
        }
        if (bottom != 0) {
            bottomDrawable = a.b.j.c.a.a_2.c(getContext(), bottom);
        }
        if (top != 0) {
            topDrawable = a.b.j.c.a.a_2.c(getContext(), top);
        }

        super.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }

}
