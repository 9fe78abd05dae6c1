/*
 * Finds the title text view and the divider view in the row and stores them on the holder. unbind
 * clears both fields and the target, and a second call throws.
 */
package store.panda.client.presentation.screens.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class SearchTotalsViewHolder_ViewBinding implements Unbinder {

    private SearchTotalsViewHolder target;

    public SearchTotalsViewHolder_ViewBinding(SearchTotalsViewHolder target, View source) {
        this.target = target;

        target.textViewSearchTotalsTitle = Utils.findRequiredViewAsType(source, R.id.textViewSearchTotalsTitle, "field 'textViewSearchTotalsTitle'",
            TextView.class);
        // The divider is bound as a plain View because the holder only changes its visibility.
        target.viewSearchTotalsDivider = Utils.findRequiredView(source, R.id.viewSearchTotalsDivider, "field 'viewSearchTotalsDivider'");
    }

    @Override
    public void unbind() {
        SearchTotalsViewHolder target = this.target;
        // The stored target is null after the first unbind, which catches a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewSearchTotalsTitle = null;
        target.viewSearchTotalsDivider = null;
    }
}
