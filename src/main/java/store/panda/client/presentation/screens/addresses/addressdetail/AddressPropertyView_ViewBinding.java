/*
 * Finds the title and value text views inside the row by id and stores them in the row's fields;
 * unbind sets them back to null. A missing id or a view of another type makes the lookup throw
 * when the row is built.
 */
package store.panda.client.presentation.screens.addresses.addressdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class AddressPropertyView_ViewBinding implements Unbinder {
    private AddressPropertyView target;

    public AddressPropertyView_ViewBinding(AddressPropertyView target, View source) {
        this.target = target;

        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        target.textViewProperty = Utils.findRequiredViewAsType(source, R.id.textViewProperty, "field 'textViewProperty'", TextView.class);
    }

    @Override
    public void unbind() {
        AddressPropertyView target = this.target;
        // Calling unbind twice throws, since target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTitle = null;
        target.textViewProperty = null;
    }
}
