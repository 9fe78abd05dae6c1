/*
 * Binds a DiagnosticActivity's toolbar, item list and progress bar to views found by id under a
 * source view, and clears them again on unbind. The constructor must run before the activity uses
 * those fields, and each binding can be unbound only once.
 */
package store.panda.client.presentation.util.diagnostic;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class DiagnosticActivity_ViewBinding implements Unbinder {
    private DiagnosticActivity target;

    public DiagnosticActivity_ViewBinding(DiagnosticActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewDiagnosticItems, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        DiagnosticActivity target = this.target;
        // A second unbind call fails here, because the first one already nulled the stored target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.progressBar = null;
    }
}
