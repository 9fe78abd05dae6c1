/*
 * Binds the inner RecyclerView and the title view onto the holder. unbind nulls both fields and
 * the target, and throws if called again.
 */
package store.panda.client.presentation.screens.search.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class LastQueriesViewHolder_ViewBinding implements Unbinder {

    private LastQueriesViewHolder target;

    public LastQueriesViewHolder_ViewBinding(LastQueriesViewHolder target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The field is named textView but the view id is textViewTitle, so a rename on either side
        // must keep this lookup in step.
        target.textView = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        LastQueriesViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.textView = null;
    }
}
