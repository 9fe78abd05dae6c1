/*
 * Adds spacing around grid cells using the layout manager's span lookup to find each item's column
 * and width. Every item gets half the gap on the left and right, so two neighbouring cells are a
 * full gap apart, plus a full gap on top. A full-width item has its top gap removed.
 */
package store.panda.client.presentation.screens.achievements.adapter;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private GridLayoutManager layoutManager;

    public GridSpacingItemDecoration(int spanCount, int spacing, GridLayoutManager layoutManager) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.layoutManager = layoutManager;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The column is the item's span index within its row, taken modulo spanCount.
        int position = parent.getChildAdapterPosition(view);
        int column = layoutManager.getSpanSizeLookup().getSpanIndex(position, spanCount) % spanCount;
        int spanSize = layoutManager.getSpanSizeLookup().getSpanSize(position);

        // Halves use integer division, so an odd pixel gap loses one pixel between cells. A gap of
        // 8 px gives 4 px on each side.
        outRect.right = spacing / 2;
        outRect.left = spacing / 2;
        outRect.top = spacing;
        outRect.bottom = 0;

        // a full-width item in the first row gets no top spacing
        if (column == 0 && column + spanSize == spanCount)
            if (layoutManager.getSpanSizeLookup().getSpanIndex(position, spanCount) < spanCount)
                outRect.top = 0;
    }

}
