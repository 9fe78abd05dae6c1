/*
 * ButterKnife binding for DiscussionViewHolder. The constructor looks up the six row views in the
 * inflated item view and writes them into the holder's package-visible fields. unbind nulls those
 * fields and may run only once.
 */
package store.panda.client.presentation.screens.discussions.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class DiscussionViewHolder_ViewBinding implements Unbinder {
    private DiscussionViewHolder target;

    public DiscussionViewHolder_ViewBinding(DiscussionViewHolder target, View source) {
        super();
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted field name goes into that error message.
        target.textViewDiscussionStatus = Utils.findRequiredViewAsType(source, R.id.textViewDiscussionStatus, "field \'textViewDiscussionStatus\'", TextView.class);
        target.textViewDiscussionCreatedDate = Utils.findRequiredViewAsType(source, R.id.textViewDiscussionCreatedDate, "field \'textViewDiscussionCreatedDate\'", TextView.class);
        target.imageViewDiscussionImage = Utils.findRequiredViewAsType(source, R.id.imageViewDiscussionImage, "field \'imageViewDiscussionImage\'", ImageView.class);
        target.textViewDiscussionProductTitle = Utils.findRequiredViewAsType(source, R.id.textViewDiscussionProductTitle, "field \'textViewDiscussionProductTitle\'", TextView.class);
        target.textViewDiscussionProductPrice = Utils.findRequiredViewAsType(source, R.id.textViewDiscussionProductPrice, "field \'textViewDiscussionProductPrice\'", TextView.class);
        target.textViewDiscussionProductParams = Utils.findRequiredViewAsType(source, R.id.textViewDiscussionProductParams, "field \'textViewDiscussionProductParams\'", TextView.class);
    }

    @Override
    public void unbind() {
        DiscussionViewHolder target = this.target;
        // Unbinding twice throws, because the first call cleared the target.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The local copy keeps the holder reachable while its fields are nulled, after the binding
        // itself has forgotten it.
        this.target = null;
        target.textViewDiscussionStatus = null;
        target.textViewDiscussionCreatedDate = null;
        target.imageViewDiscussionImage = null;
        target.textViewDiscussionProductTitle = null;
        target.textViewDiscussionProductPrice = null;
        target.textViewDiscussionProductParams = null;
    }
}
