// Stand-in for the Skeleton library's ViewSkeletonScreen (com.ethanhua.skeleton, not served; the
// code names it c.d.a.i_2, its Builder i_2.b_2): while shown, the target view is taken out of its
// parent and a view inflated from the placeholder layout stands at its place (same index, layout
// params and id); hiding puts the target back. No shimmer animation is drawn.
package c.d.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class i_2 implements g_2 {

    private final View target;
    private final int layoutRes;
    private final int colorRes;
    private final boolean shimmer;
    private final int angle;
    private View placeholder;

    private i_2(b_2 builder) {
        this.target = builder.target;
        this.layoutRes = builder.layoutRes;
        this.colorRes = builder.colorRes;
        this.shimmer = builder.shimmer;
        this.angle = builder.angle;
    }

    /** Shows the placeholder in place of the target view; does nothing when it already shows. */
    @Override
    public void b() {
        if (placeholder != null && placeholder.getParent() != null) {
            return;
        }
        if (!(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (placeholder == null) {
            placeholder = LayoutInflater.from(target.getContext()).inflate(layoutRes, parent, false);
        }
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        if (target.getId() != View.NO_ID) {
            placeholder.setId(target.getId());
        }
        parent.addView(placeholder, index, params);
    }

    /** Puts the target view back in place of the placeholder; does nothing when it is not shown. */
    @Override
    public void a() {
        if (placeholder == null || !(placeholder.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) placeholder.getParent();
        int index = parent.indexOfChild(placeholder);
        parent.removeView(placeholder);
        parent.addView(target, index, target.getLayoutParams());
    }

    public static class b_2 {

        private final View target;
        private int layoutRes;
        private int colorRes;
        private boolean shimmer = true;
        private int angle = 20;

        b_2(View target) {
            this.target = target;
        }

        /** The placeholder layout. */
        public b_2 c(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /** The shimmer colour resource. */
        public b_2 b(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        /** Whether the placeholder shimmers. */
        public b_2 a(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        /** The shimmer angle. */
        public b_2 a(int angle) {
            this.angle = angle;
            return this;
        }

        /** Builds the placeholder and shows it. */
        public i_2 a() {
            i_2 screen = new i_2(this);
            screen.b();
            return screen;
        }
    }
}
