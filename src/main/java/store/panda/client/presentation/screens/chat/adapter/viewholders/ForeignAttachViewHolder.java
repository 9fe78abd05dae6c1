/*
 * Attachment row for a message from another sender. It runs the shared attachment binding and then
 * shows the sender's avatar for this position.
 */
package store.panda.client.presentation.screens.chat.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;

import store.panda.client.presentation.screens.chat.message.MessageViewHelper;
import store.panda.client.presentation.screens.chat.message.entity.ChatMessageEntity;

public class ForeignAttachViewHolder extends BaseAttachViewHolder {

    ImageView imageViewAvatar;

    public ForeignAttachViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(ChatMessageEntity item, int position) {
        super.bind(item, position);
        MessageViewHelper.showAvatar(imageViewAvatar, item.getMessage().getSenderAvatarUrl(), position);
    }
}
