/*
 * A RecyclerView that swaps visibility with a separate empty view whenever its adapter's item
 * count is zero, tracked through a data observer that setAdapter moves from the old adapter to the
 * new one. It can also be locked so it swallows all touches.
 */
package store.panda.client.presentation.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class EmptyRecyclerView extends RecyclerView {
	private View emptyView;
	/**
	 * Only whole changes, inserts and removals are observed; item updates and moves do not trigger
	 * a recheck.
	 */
	private final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
		@Override
		public void onChanged() {
			updateEmptyView();
		}

		@Override
		public void onItemRangeInserted(int positionStart, int itemCount) {
			updateEmptyView();
		}

		@Override
		public void onItemRangeRemoved(int positionStart, int itemCount) {
			updateEmptyView();
		}
	};
	private boolean locked;

	public EmptyRecyclerView(Context context) {
		super(context);
	}

	public EmptyRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent e) {
		if (locked) {
			// Returning true consumes the event, so neither this list nor its children see it
			// while locked.
			return true;
		}
		return super.dispatchTouchEvent(e);
	}

	@Override
	public void setAdapter(Adapter newAdapter) {
		Adapter oldAdapter = getAdapter();
		if (oldAdapter != null) {
			oldAdapter.unregisterAdapterDataObserver(adapterDataObserver);
		}

		super.setAdapter(newAdapter);

		if (newAdapter != null) {
			newAdapter.registerAdapterDataObserver(adapterDataObserver);
		}
		updateEmptyView();
	}

	public void setEmptyView(View emptyView) {
		this.emptyView = emptyView;
		updateEmptyView();
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	void updateEmptyView() {
		// Nothing changes until both an empty view and an adapter are set.
		if (emptyView != null && getAdapter() != null) {
			boolean isEmpty = getAdapter().getItemCount() == 0;
			emptyView.setVisibility(isEmpty ? VISIBLE : GONE);
			setVisibility(isEmpty ? GONE : VISIBLE);
		}
	}
}
