/*
 * Assigns ChatActivity's eleven view fields from views looked up by id in the source view, and
 * clears them all on unbind. ButterKnife.bind(this) in onCreate leads here, so setContentView must
 * run before it.
 */
package store.panda.client.presentation.screens.chat;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class ChatActivity_ViewBinding implements Unbinder {
    private ChatActivity target;

    public ChatActivity_ViewBinding(ChatActivity target, View source) {
        this.target = target;

        // Typed lookups throw when the id is absent or the view is of another class, and the
        // message strings name the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The message list comes from the layout id recyclerView, not from an id matching the
        // field name.
        target.recyclerViewMessages = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerViewMessages'", RecyclerView.class);
        target.editTextMessage = Utils.findRequiredViewAsType(source, R.id.editTextMessage, "field 'editTextMessage'", EditText.class);
        target.buttonSend = Utils.findRequiredViewAsType(source, R.id.buttonSend, "field 'buttonSend'", FloatingActionButton.class);
        // These plain lookups only require the view to exist; the fields are typed as View, so no
        // class check is made.
        target.imageViewChatFile = Utils.findRequiredView(source, R.id.imageViewChatFile, "field 'imageViewChatFile'");
        target.viewMessageInputContainer = Utils.findRequiredView(source, R.id.viewMessageInputContainer, "field 'viewMessageInputContainer'");
        target.progressBarUploading = Utils.findRequiredViewAsType(source, R.id.progressBarUploading, "field 'progressBarUploading'", ProgressBar.class);
        target.textViewUploadingDescription = Utils.findRequiredViewAsType(source, R.id.textViewUploadingDescription, "field 'textViewUploadingDescription'", TextView.class);
        target.textViewUploadingPercentage = Utils.findRequiredViewAsType(source, R.id.textViewUploadingPercentage, "field 'textViewUploadingPercentage'", TextView.class);
        target.viewUploadingContainer = Utils.findRequiredView(source, R.id.viewUploadingContainer, "field 'viewUploadingContainer'");
        target.frameLayoutInputContainer = Utils.findRequiredView(source, R.id.frameLayoutInputContainer, "field 'frameLayoutInputContainer'");
    }

    @Override
    public void unbind() {
        ChatActivity target = this.target;
        // The target reference is dropped on the first call, so a second unbind throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any ChatActivity method that touches these views would hit null fields.
        target.toolbar = null;
        target.recyclerViewMessages = null;
        target.editTextMessage = null;
        target.buttonSend = null;
        target.imageViewChatFile = null;
        target.viewMessageInputContainer = null;
        target.progressBarUploading = null;
        target.textViewUploadingDescription = null;
        target.textViewUploadingPercentage = null;
        target.viewUploadingContainer = null;
        target.frameLayoutInputContainer = null;
    }
}
