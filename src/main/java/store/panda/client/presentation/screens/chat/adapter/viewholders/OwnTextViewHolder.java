/*
 * Text row for the user's own messages. It delegates entirely to BaseTextViewHolder's binding and
 * adds no views.
 */
package store.panda.client.presentation.screens.chat.adapter.viewholders;

import android.view.View;

import store.panda.client.presentation.screens.chat.message.entity.ChatMessageEntity;

public class OwnTextViewHolder extends BaseTextViewHolder {

    public OwnTextViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(ChatMessageEntity item, int position) {
        super.bind(item, position);
    }
}
