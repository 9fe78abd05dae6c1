/*
 * Draws a shadow drawable just below the last child view that a vertical RecyclerView has
 * attached, and rejects horizontal linear layouts while it computes item offsets. The drawable is
 * loaded once in the constructor and reused on every draw pass. If it fails to load, drawing is
 * skipped.
 */
package store.panda.client.presentation.views;

import android.support.v7.content.res.AppCompatResources;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import ru.pandao.client.R;

public class BottomShadowItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable shadow;

    public BottomShadowItemDecoration(Context context) {
        shadow = AppCompatResources.getDrawable(context, R.drawable.view_shadow);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int count = state.getItemCount();
        int position = parent.getChildAdapterPosition(view); // item position
        // Only the last item is checked
        if (position != count - 1) {
            return;
        }
        // The cast needs a LinearLayoutManager or a subclass such as GridLayoutManager. No offset
        // is ever added, so the last item reserves no space for the shadow.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int orientation = linearLayoutManager.getOrientation();
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            throw new IllegalStateException("Horizontal layoutManager is not supported");
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (shadow == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // This is the last attached child, the last one on screen, and not necessarily the
        // adapter's last item. Example: a child bottom of 400, a bottomMargin of 8 and an
        // intrinsic height of 6 give bounds from 408 to 414 across the padded width.
        View childView = parent.getChildAt(parent.getChildCount() - 1);
        if (childView != null && childView.getLayoutParams() != null) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView.getLayoutParams();
            int top = childView.getBottom() + params.bottomMargin;
            int bottom = top + shadow.getIntrinsicHeight();

            shadow.setBounds(left, top, right, bottom);
            shadow.draw(c);
        }
    }
}
