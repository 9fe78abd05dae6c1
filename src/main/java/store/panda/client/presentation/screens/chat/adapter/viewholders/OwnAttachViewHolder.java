/*
 * Attachment row for the user's own messages. It uses the shared attachment binding unchanged and
 * shows no avatar.
 */
package store.panda.client.presentation.screens.chat.adapter.viewholders;

import android.view.View;

import store.panda.client.presentation.screens.chat.message.entity.ChatMessageEntity;

public class OwnAttachViewHolder extends BaseAttachViewHolder {

	public OwnAttachViewHolder(View view) {
		super(view);
	}

	@Override
	public void bind(ChatMessageEntity item, int position) {
		super.bind(item, position);
	}
}
