/*
 * Assigns CountryItemViewHolder's radio button, title and row container from views found by id in
 * the item layout, and nulls them on unbind; calling unbind twice throws IllegalStateException.
 */
package store.panda.client.presentation.screens.delivery.adapter.country;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class CountryItemViewHolder_ViewBinding implements Unbinder {
    private CountryItemViewHolder target;

    public CountryItemViewHolder_ViewBinding(CountryItemViewHolder target, View view) {
        this.target = target;

        // Typed lookups throw if the id is missing or the view has a different class;
        // viewContainer is fetched untyped, so any View is accepted there.
        target.radioButton = Utils.findRequiredViewAsType(view, R.id.radioButton, "field 'radioButton'", RadioButton.class);
        target.textViewTitle = Utils.findRequiredViewAsType(view, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        target.viewContainer = Utils.findRequiredView(view, R.id.viewContainer, "field 'viewContainer'");
    }

    @Override
    public void unbind() {
        CountryItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.radioButton = null;
        target.textViewTitle = null;
        target.viewContainer = null;
    }
}
