/*
 * Links the header text view of a search result row and clears it in unbind. The lookup is
 * required and typed, and unbind can run once, throwing if called again.
 */
package store.panda.client.presentation.screens.help.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class SearchItemViewHolder_ViewBinding implements Unbinder {
    private SearchItemViewHolder target;

    public SearchItemViewHolder_ViewBinding(SearchItemViewHolder target, View source) {
        this.target = target;

        target.textViewHeader = Utils.findRequiredViewAsType(source, R.id.textViewHeader, "field 'textViewHeader'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewHeader = null;
    }
}
