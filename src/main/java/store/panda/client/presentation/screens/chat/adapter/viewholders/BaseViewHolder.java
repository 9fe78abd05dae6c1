/*
 * Base chat row holder: the constructor runs Butter Knife binding for the item view, and bind tags
 * that view with the row position.
 */
package store.panda.client.presentation.screens.chat.adapter.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class BaseViewHolder<E> extends RecyclerView.ViewHolder {

	public BaseViewHolder(View view) {
		super(view);
		ButterKnife.bind(this, view);
	}

	public void bind(E item, int position) {
		itemView.setTag(position);
	}
}
