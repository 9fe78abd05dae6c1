/*
 * Animates a view's height by writing the interpolated value into its layout params and requesting
 * a layout on every frame, easing in and out; the view must already have layout params.
 */
package store.panda.client.animation;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class HeightAnimation extends Animation {

    private final int startHeight;
    private final int endHeight;
    private final View view;
    private final boolean expanding;

    public HeightAnimation(View view, int fromHeight, int toHeight, boolean expanding) {
        this.view = view;
        startHeight = fromHeight;
        this.expanding = expanding;
        this.endHeight = toHeight;
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /** {@inheritDoc} */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        int newHeight;
        // expanding: endHeight -> startHeight; collapsing: startHeight -> 0
        if (expanding) {
            // Example: startHeight 300, endHeight 100 and time 0.5 give (200 * 0.5) + 100 = 200;
            // collapsing ignores endHeight, so 300 at time 0.5 gives 150.
            newHeight = (int)((startHeight - endHeight) * interpolatedTime) + endHeight;
        } else {
            newHeight = (int)(startHeight * (1 - interpolatedTime));
        }
        view.getLayoutParams().height = newHeight;
        view.requestLayout();
    }

    /** {@inheritDoc} */
    @Override
    public boolean willChangeBounds() {
        return true;
    }

}
