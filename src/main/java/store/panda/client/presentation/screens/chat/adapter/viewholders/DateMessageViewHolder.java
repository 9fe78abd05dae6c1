/*
 * Chat row holder for a date header. bind tags the position through the base class, then shows the
 * ChatDateItem's text.
 */
package store.panda.client.presentation.screens.chat.adapter.viewholders;

import android.view.View;
import android.widget.TextView;

import store.panda.client.presentation.screens.chat.message.entity.ChatDateItem;

public class DateMessageViewHolder extends BaseViewHolder<ChatDateItem> {

	TextView textViewInfo;

	public DateMessageViewHolder(View view) {
		super(view);
	}

	@Override
	public void bind(ChatDateItem item, int position) {
		super.bind(item, position);
		textViewInfo.setText(item.getText());
	}
}
