/*
 * Links SearchFragment's toolbar and toolbar title fields to views in its layout through
 * ButterKnife, and nulls them on unbind. Both ids are required, so binding fails if the layout
 * lacks either of them. unbind is one-shot: a second call throws IllegalStateException.
 */
package store.panda.client.presentation.screens.search.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;

    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        this.target = target;

        // Both lookups check the type, so the toolbar must be the support Toolbar class and the
        // title a TextView.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.textViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textViewToolbarTitle, "field 'textViewToolbarTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.textViewToolbarTitle = null;
    }
}
