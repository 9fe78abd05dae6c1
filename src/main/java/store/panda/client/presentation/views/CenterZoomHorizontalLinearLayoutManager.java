/*
 * A horizontal list layout that shrinks each child according to how far its center is from the
 * middle of the list, reapplying the scale after every layout pass and every horizontal scroll.
 */
package store.panda.client.presentation.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CenterZoomHorizontalLinearLayoutManager extends LinearLayoutManager {
	public CenterZoomHorizontalLinearLayoutManager(Context context, boolean reverseLayout) {
		super(context, HORIZONTAL, reverseLayout);
	}

	@Override
	public void onLayoutCompleted(RecyclerView.State state) {
		super.onLayoutCompleted(state);
		applyZoomEffect();
	}

	@Override
	public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
		// Scrolling happens only when getOrientation() returns 0. Otherwise the scroll is reported as zero
		// distance.
		if (getOrientation() == 0) {
			int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
			applyZoomEffect();
			return scrolled;
		} else {
			return 0;
		}
	}

	private void applyZoomEffect() {
		final float center = getWidth() / 2f;
		final float maxDistance = center * 0.9f;
		final float shrinkAmount = 0.25f;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Despite its name, childEnd is the child's horizontal center: decorated left plus
			// left decoration plus half the width.
			float childEnd = getDecoratedLeft(child) + getLeftDecorationWidth(child) + child.getWidth() / 2f;
			float distance = Math.abs(center - childEnd);

			// Example: width 1000 gives center 500 and maxDistance 450; a child centered at 725 is
			// 225 away, normalized 0.5, scale 1 - 0.25 * 0.5 = 0.875; any child 450 or more away
			// stays at 0.75.
			float normalized = 0f + (1f - 0f) * (Math.min(maxDistance, distance) - 0f) / (maxDistance - 0f); // normalize distance to [0f, 1f] interval
			float scale = 1f + (-shrinkAmount) * normalized;
			child.setScaleX(scale);
			child.setScaleY(scale);
		}
	}
}
