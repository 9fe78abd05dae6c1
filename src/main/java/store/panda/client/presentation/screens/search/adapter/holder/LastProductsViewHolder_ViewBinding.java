/*
 * Finds the product strip's RecyclerView by its required id and assigns it to the holder. unbind
 * nulls both that field and the stored target.
 */
package store.panda.client.presentation.screens.search.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class LastProductsViewHolder_ViewBinding implements Unbinder {

    private LastProductsViewHolder target;

    public LastProductsViewHolder_ViewBinding(LastProductsViewHolder target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LastProductsViewHolder target = this.target;
        // A second unbind throws, because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
