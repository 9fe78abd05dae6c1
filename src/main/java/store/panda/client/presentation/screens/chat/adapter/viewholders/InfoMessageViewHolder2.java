/*
 * Chat row holder with no extra views or binding logic beyond BaseViewHolder's.
 */
package store.panda.client.presentation.screens.chat.adapter.viewholders;

import android.view.View;

public class InfoMessageViewHolder2 extends BaseViewHolder {

	public InfoMessageViewHolder2(View view) {
		super(view);
	}
}
