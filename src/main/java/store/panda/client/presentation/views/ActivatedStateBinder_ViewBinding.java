/*
 * Attaches an ActivatedStateBinder's header text view, found by id under the given source view,
 * and detaches it on unbind.
 */
package store.panda.client.presentation.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class ActivatedStateBinder_ViewBinding implements Unbinder {
    private ActivatedStateBinder target;

    public ActivatedStateBinder_ViewBinding(ActivatedStateBinder target, View source) {
        this.target = target;

        target.textViewHeader = Utils.findRequiredViewAsType(source, R.id.textViewHeader, "field 'textViewHeader'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivatedStateBinder target = this.target;
        // Unbinding twice throws, since the first call drops the target reference before clearing
        // the field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewHeader = null;
    }
}
