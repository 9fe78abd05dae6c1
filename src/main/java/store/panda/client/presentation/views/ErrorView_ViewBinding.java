/*
 * Finds an ErrorView's message text and its retry button by id under the source view, and clears
 * both on unbind, which throws if called twice.
 */
package store.panda.client.presentation.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class ErrorView_ViewBinding implements Unbinder {
    private ErrorView target;

    public ErrorView_ViewBinding(ErrorView target, View source) {
        this.target = target;

        target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", TextView.class);
        // The button field is looked up under the buttonRetry id, so the field name and the id
        // differ.
        target.button = Utils.findRequiredViewAsType(source, R.id.buttonRetry, "field 'button'", Button.class);
    }

    @Override
    public void unbind() {
        ErrorView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewMessage = null;
        target.button = null;
    }
}
