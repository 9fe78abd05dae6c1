/*
 * Assigns the cancel-time text and the cancel and change-address buttons of an EditViewHolder from
 * a view hierarchy. Each lookup checks both that the view exists and that it has the expected
 * class. unbind releases all three fields.
 */
package store.panda.client.presentation.screens.orders.order.view.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class EditViewHolder_ViewBinding implements Unbinder {
    private EditViewHolder target;

    public EditViewHolder_ViewBinding(EditViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType casts the found view to the given class and reports the field
        // name if the view is missing or has the wrong class.
        target.textViewCancelTime = Utils
                .findRequiredViewAsType(source, R.id.textViewCancelTime, "field 'textViewCancelTime'", TextView.class);
        target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
        target.buttonChangeAddress = Utils
                .findRequiredViewAsType(source, R.id.buttonChangeAddress, "field 'buttonChangeAddress'", Button.class);
    }

    @Override
    public void unbind() {
        EditViewHolder target = this.target;
        // Setting target to null marks the bindings as released, so calling unbind again raises
        // IllegalStateException.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.textViewCancelTime = null;
        target.buttonCancel = null;
        target.buttonChangeAddress = null;
    }
}
