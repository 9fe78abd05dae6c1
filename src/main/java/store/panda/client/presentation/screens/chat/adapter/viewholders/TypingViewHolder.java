/*
 * Chat row holder for the typing indicator. Its bound item is an avatar URL string, which is shown
 * with the same helper used for foreign messages.
 */
package store.panda.client.presentation.screens.chat.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;

import store.panda.client.presentation.screens.chat.message.MessageViewHelper;

public class TypingViewHolder extends BaseViewHolder<String> {

	ImageView imageViewAvatar;

	public TypingViewHolder(View view) {
		super(view);
	}

	@Override
	public void bind(String item, int position) {
		super.bind(item, position);
		MessageViewHelper.showAvatar(imageViewAvatar, item, position);
	}
}
