/*
 * Sets per-item offsets that space a grid evenly by splitting each gap between neighbouring
 * columns, where the column is the adapter position modulo the span count.
 */
package store.panda.client.presentation.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean isVertical;
    private boolean includeEdge;


    public GridSpacingItemDecoration(int spanCount, int spacing, boolean isVertical, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.isVertical = isVertical;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if (isVertical) {
            // Integer division rounds down. With spanCount 3 and spacing 12, the columns get
            // left/right offsets of 12/4, 8/8 and 4/12, so each gap between columns and both outer
            // edges come to 12.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            if (includeEdge && position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // Here there are no outer edges. With spanCount 3 and spacing 12, the columns get 0/8,
            // 4/4 and 8/0, leaving 12 between neighbours. Only items past the first row get a top
            // gap.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
