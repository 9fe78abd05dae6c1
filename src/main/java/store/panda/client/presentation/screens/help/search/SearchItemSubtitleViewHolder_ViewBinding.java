/*
 * Links a search result row's header and subheader text views, found by id in the row view, and
 * clears both fields in unbind. Both lookups are required, so creating the binding fails if the
 * row layout lacks either id.
 */
package store.panda.client.presentation.screens.help.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class SearchItemSubtitleViewHolder_ViewBinding implements Unbinder {
    private SearchItemSubtitleViewHolder target;

    public SearchItemSubtitleViewHolder_ViewBinding(SearchItemSubtitleViewHolder target, View source) {
        this.target = target;

        target.textViewHeader = Utils.findRequiredViewAsType(source, R.id.textViewHeader, "field 'textViewHeader'", TextView.class);
        target.textViewSubHeader = Utils.findRequiredViewAsType(source, R.id.textViewSubHeader, "field 'textViewSubHeader'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchItemSubtitleViewHolder target = this.target;
        // Dropping the target before clearing the fields makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewHeader = null;
        target.textViewSubHeader = null;
    }
}
