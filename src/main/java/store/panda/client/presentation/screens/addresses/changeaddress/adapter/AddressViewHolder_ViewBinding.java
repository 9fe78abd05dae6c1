/*
 * Binds the name and address TextViews and the RadioButton of the changeaddress AddressViewHolder
 * to their ids in the item view, and clears them on unbind. The lookups are done once in the
 * constructor. unbind nulls the three fields and the target reference.
 */
package store.panda.client.presentation.screens.addresses.changeaddress.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class AddressViewHolder_ViewBinding implements Unbinder {
    private AddressViewHolder target;

    public AddressViewHolder_ViewBinding(AddressViewHolder target, View source) {
        this.target = target;

        target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
        target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
        target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
    }

    @Override
    
    public void unbind() {
        AddressViewHolder target = this.target;
        // Calling unbind twice throws IllegalStateException because the first call cleared the
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewName = null;
        target.textViewAddress = null;
        target.radioButton = null;
    }
}
