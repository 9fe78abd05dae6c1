/*
 * Binds a chat message that carries attachments into a ViewFlipper bubble with three states:
 * sending, file link and image preview. bind first lets BaseViewHolder tag the row with its
 * position. A message still being sent shows the sending child and nothing more. Otherwise each
 * attachment switches the flipper to the image child or the link child and fills that child, and
 * then the time and status line is updated. The bubble style is applied last in every case, using
 * whether an image was found.
 */
package store.panda.client.presentation.screens.chat.adapter.viewholders;

import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import store.panda.client.data.model.Attachment;
import store.panda.client.data.model.ChatMessage;
import store.panda.client.presentation.screens.chat.message.MessageViewHelper;
import store.panda.client.presentation.screens.chat.message.entity.ChatMessageEntity;
import store.panda.client.presentation.screens.pictureviewer.photo.FullscreenImageViewActivity;
import store.panda.client.presentation.util.ImageLoader;
import store.panda.client.presentation.util.ImageUrlHelper;

public class BaseAttachViewHolder extends BaseViewHolder<ChatMessageEntity> {

    /**
     * Set by BaseAttachViewHolder_ViewBinding when BaseViewHolder's constructor calls
     * ButterKnife.bind; the flipper is the view with id bubbleLayout.
     */
    ViewFlipper viewFlipper;
    TextView textViewFileName;
    ImageView imageViewAttach;
    TextView textViewTime;

    public BaseAttachViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(ChatMessageEntity item, int position) {
        super.bind(item, position);
        ChatMessage message = item.getMessage();
		// Stays true unless an image attachment is found; it is passed to applyBubbleStyle as the
		// text-bubble flag.
		boolean isTextBubble = true;
        ChatMessage.SendStatus sendStatus = message.getSendStatus();
        // flipper children: 0 - sending, 1 - file link, 2 - image preview
        if (sendStatus == ChatMessage.SendStatus.SENDING) {
            // The flipper is switched only when it shows a different child, so a recycled row
            // already in this state is not switched again.
            if (viewFlipper.getDisplayedChild() != 0) {
                viewFlipper.setDisplayedChild(0);
            }
        } else {
            isTextBubble = true;
            // A null attachment list skips the loop. Each attachment then sets the flipper in
            // turn, so with several attachments the last one decides which child is shown.
            if (message.getAttachments() != null) {
                for (Attachment attachment : message.getAttachments()) {
                    if ("image".equals(attachment.getType())) {
						isTextBubble = false;
                        if (viewFlipper.getDisplayedChild() != 2) {
                            viewFlipper.setDisplayedChild(2);
                        }

                        // The listener is set again on every bind, because the holder is reused
                        // for other rows. The lambda captures this attachment, so a tap opens its
                        // own URL full screen.
                        imageViewAttach.setOnClickListener(v -> itemView.getContext().startActivity(
                                FullscreenImageViewActivity.createStartIntent(itemView.getContext(), attachment.getUrl(), null, ImageUrlHelper.ImageSize.IGNORE)
                        ));
                        ImageLoader.loadResized(imageViewAttach, attachment.getUrl(), ImageUrlHelper.ImageSize.IGNORE);
                    } else {
                        if (viewFlipper.getDisplayedChild() != 1) {
                            viewFlipper.setDisplayedChild(1);
                        }

                        // A null URL becomes an empty string, and a null file name falls back to
                        // the URL. For example, with no name and url "doc.pdf", the link text
                        // reads doc.pdf.
                        String url = attachment.getUrl() == null ? "" : attachment.getUrl();
                        String fileName = attachment.getFileName() == null ? url : attachment.getFileName();
                        // Both parts are HTML-escaped, so quotes or angle brackets in the URL or
                        // name cannot break the anchor markup passed to Html.fromHtml.
                        textViewFileName.setText(Html.fromHtml("<a href=\"" + TextUtils.htmlEncode(url) + "\">"
                                + TextUtils.htmlEncode(fileName)
                                + "</a>"));
                        // Without LinkMovementMethod the anchor would be drawn but taps on it
                        // would not open the link.
                        textViewFileName.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }
            }

            // Reached only when the message is not SENDING, so a message still being sent leaves
            // the time view as it is.
            MessageViewHelper.updateTimeStatus(textViewTime, position, item.getTimestamp(), message.getSendStatus());
        }

		MessageViewHelper.applyBubbleStyle(viewFlipper, item.isOwn(), isTextBubble);
    }
}
