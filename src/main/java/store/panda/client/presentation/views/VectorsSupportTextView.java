/*
 * A text view that reads four custom attributes naming drawables and shows them as its left, top,
 * right and bottom compound drawables. Before Lollipop it loads them through AppCompatResources so
 * that vector resources work there. The integer-resource setter goes the same way, so code that
 * sets drawables by id also gets the compatible loading. The one-argument constructor reads no
 * attributes.
 */
package store.panda.client.presentation.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import android.support.v7.content.res.AppCompatResources;

import ru.pandao.client.R;

public class VectorsSupportTextView extends AppCompatTextView {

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
     * Called by the attribute constructors after the superclass has applied its own attributes. It
     * sets all four compound drawables at once, so it replaces any the superclass set earlier,
     * using null where a custom attribute is absent.
     */
    void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VectorSupportTextView);

            Drawable leftDrawable = null;
            Drawable rightDrawable = null;
            Drawable bottomDrawable = null;
            Drawable topDrawable = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                leftDrawable = ta.getDrawable(R.styleable.VectorSupportTextView_vectorDrawableLeft);
                rightDrawable = ta.getDrawable(R.styleable.VectorSupportTextView_vectorDrawableRight);
                bottomDrawable = ta.getDrawable(R.styleable.VectorSupportTextView_vectorDrawableBottom);
                topDrawable = ta.getDrawable(R.styleable.VectorSupportTextView_vectorDrawableTop);
            } else {
                // Older platforms cannot inflate vector drawables from attributes directly
                int leftId = ta.getResourceId(R.styleable.VectorSupportTextView_vectorDrawableLeft, -1);
                int rightId = ta.getResourceId(R.styleable.VectorSupportTextView_vectorDrawableRight, -1);
                int bottomId = ta.getResourceId(R.styleable.VectorSupportTextView_vectorDrawableBottom, -1);
                int topId = ta.getResourceId(R.styleable.VectorSupportTextView_vectorDrawableTop, -1);

                // A missing attribute yields -1, so only sides that name a resource are loaded;
                // the others stay null.
                if (leftId != -1) {
                    leftDrawable = AppCompatResources.getDrawable(context, leftId);
                }
                if (rightId != -1) {
                    rightDrawable = AppCompatResources.getDrawable(context, rightId);
                }
                if (bottomId != -1) {
                    bottomDrawable = AppCompatResources.getDrawable(context, bottomId);
                }
                if (topId != -1) {
                    topDrawable = AppCompatResources.getDrawable(context, topId);
                }
            }

            // The argument order here is left, top, right, bottom, unlike the order of the
            // variable declarations. The array is recycled only after every value has been read.
            setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
            ta.recycle();
        }
    }

    /**
     * A resource id of 0 means no drawable on that side. Each non-zero id is loaded through
     * AppCompatResources before the Drawables are passed to the superclass. Example: (id, 0, 0, 0)
     * shows only a left drawable.
     */
    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        Drawable leftDrawable = null;
        Drawable rightDrawable = null;
        Drawable bottomDrawable = null;
        Drawable topDrawable = null;

        if (left != 0) {
            leftDrawable = AppCompatResources.getDrawable(getContext(), left);
        }
        if (right != 0) {
            rightDrawable = AppCompatResources.getDrawable(getContext(), right);
        }
        if (bottom != 0) {
            bottomDrawable = AppCompatResources.getDrawable(getContext(), bottom);
        }
        if (top != 0) {
            topDrawable = AppCompatResources.getDrawable(getContext(), top);
        }

        super.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }

}
