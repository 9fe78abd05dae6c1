/*
 * Assigns SectionTitleViewHolder's title TextView from R.id.textViewTitle and nulls it on unbind.
 * target is cleared first, so a repeated unbind throws IllegalStateException.
 */
package store.panda.client.presentation.screens.cartandordering.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class SectionTitleViewHolder_ViewBinding implements Unbinder {
    private SectionTitleViewHolder target;

    public SectionTitleViewHolder_ViewBinding(SectionTitleViewHolder target, View source) {
        this.target = target;

        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SectionTitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, bind would throw NullPointerException on textViewTitle.
        target.textViewTitle = null;
    }
}
