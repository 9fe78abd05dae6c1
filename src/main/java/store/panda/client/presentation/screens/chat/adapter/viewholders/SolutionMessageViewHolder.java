/*
 * Chat row holder that relies only on BaseViewHolder's position tagging.
 */
package store.panda.client.presentation.screens.chat.adapter.viewholders;

import android.view.View;

public class SolutionMessageViewHolder extends BaseViewHolder {

	public SolutionMessageViewHolder(View view) {
		super(view);
	}
}
