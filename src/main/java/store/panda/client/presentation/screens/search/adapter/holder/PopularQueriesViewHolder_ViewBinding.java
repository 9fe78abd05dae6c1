/*
 * Finds the inner RecyclerView and the title view by their required ids and stores them on the
 * holder. unbind nulls both fields and the target, and a second call throws.
 */
package store.panda.client.presentation.screens.search.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class PopularQueriesViewHolder_ViewBinding implements Unbinder {

    private PopularQueriesViewHolder target;

    public PopularQueriesViewHolder_ViewBinding(PopularQueriesViewHolder target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // This lookup ties the holder's textView field to the textViewTitle id, the same pairing
        // the last-queries binding uses.
        target.textView = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        PopularQueriesViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.textView = null;
    }
}
