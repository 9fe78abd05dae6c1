/*
 * Grid layout manager whose span lookup makes header rows take all columns and badge rows one
 * column each.
 */
package store.panda.client.presentation.screens.achievements.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class AchievementsGridLayoutManager extends GridLayoutManager {
    public AchievementsGridLayoutManager(Context context, final int spanCount, final AchievementsAdapter adapter) {
        super(context, spanCount);
        setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // With spanCount 3, position 0 takes 3 spans and fills a row. Positions 1 to 3
                // then share the next row, and a fourth badge starts a new row.
                return adapter.isHeaderPosition(i) ? spanCount : 1;
            }
        });
    }
}
