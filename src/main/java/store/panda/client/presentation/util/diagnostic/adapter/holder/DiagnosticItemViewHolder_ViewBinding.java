/*
 * Wires a diagnostic list row's title text, value text, push-sending button and root layout to
 * views looked up by id in the row's view, and nulls all four on unbind. Each lookup is required,
 * so a layout missing any of these ids fails in the constructor rather than later.
 */
package store.panda.client.presentation.util.diagnostic.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class DiagnosticItemViewHolder_ViewBinding implements Unbinder {
    private DiagnosticItemViewHolder target;

    public DiagnosticItemViewHolder_ViewBinding(DiagnosticItemViewHolder target, View source) {
        this.target = target;

        target.textViewDiagnosticTitle = Utils.findRequiredViewAsType(source, R.id.textViewDiagnosticTitle, "field 'textViewDiagnosticTitle'", TextView.class);
        target.textViewDiagnosticValue = Utils.findRequiredViewAsType(source, R.id.textViewDiagnosticValue, "field 'textViewDiagnosticValue'", TextView.class);
        target.buttonSendPush = Utils.findRequiredViewAsType(source, R.id.buttonSendPush, "field 'buttonSendPush'", TextView.class);
        // The root is looked up without a type cast, so it stays a plain View.
        target.linearLayoutRoot = Utils.findRequiredView(source, R.id.linearLayoutRoot, "field 'linearLayoutRoot'");
    }

    @Override
    public void unbind() {
        DiagnosticItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewDiagnosticTitle = null;
        target.textViewDiagnosticValue = null;
        target.buttonSendPush = null;
        target.linearLayoutRoot = null;
    }
}
