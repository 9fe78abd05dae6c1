/*
 * Binds the card list activity's six views by id onto its fields and nulls them on unbind. The
 * activity calls ButterKnife.bind right after setContentView, so these fields are set before
 * onCreate wires its listeners. unbind may be called only once.
 */
package store.panda.client.presentation.screens.creditcards;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.EmptyRecyclerView;
import store.panda.client.presentation.views.EmptyView;

public class CreditCardsListActivity_ViewBinding implements Unbinder {
    private CreditCardsListActivity target;

    public CreditCardsListActivity_ViewBinding(CreditCardsListActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has a different class, so the layout
        // must contain all six ids with these types.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        target.viewEmptyCreditCards = Utils.findRequiredViewAsType(source, R.id.viewEmptyCreditCards, "field 'viewEmptyCreditCards'", EmptyView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
        target.fabAdd = Utils.findRequiredViewAsType(source, R.id.fabAdd, "field 'fabAdd'", FloatingActionButton.class);
        target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.buttonRetry, "field 'buttonRetry'", Button.class);
    }

    @Override
    public void unbind() {
        CreditCardsListActivity target = this.target;
        // A second unbind fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.viewFlipper = null;
        target.viewEmptyCreditCards = null;
        target.recyclerView = null;
        target.fabAdd = null;
        target.buttonRetry = null;
    }
}
