/*
 * Connects an AvailableStateBinder's header and action text views to the views with those ids
 * under a source view, and clears both on unbind. Binding must happen before either field is read;
 * a second unbind throws because the target reference is already null.
 */
package store.panda.client.presentation.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class AvailableStateBinder_ViewBinding implements Unbinder {
    private AvailableStateBinder target;

    public AvailableStateBinder_ViewBinding(AvailableStateBinder target, View source) {
        this.target = target;

        target.textViewHeader = Utils.findRequiredViewAsType(source, R.id.textViewHeader, "field 'textViewHeader'", TextView.class);
        target.textViewAction = Utils.findRequiredViewAsType(source, R.id.textViewAction, "field 'textViewAction'", TextView.class);
    }

    @Override
    public void unbind() {
        AvailableStateBinder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewHeader = null;
        target.textViewAction = null;
    }
}
