/*
 * Assigns NewCardViewHolder's radio button from R.id.radioButton, failing if the view is missing,
 * and clears it on unbind, which can run only once.
 */
package store.panda.client.presentation.screens.cartandordering.viewholders;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class NewCardViewHolder_ViewBinding implements Unbinder {
    private NewCardViewHolder target;

    public NewCardViewHolder_ViewBinding(NewCardViewHolder target, View source) {
        this.target = target;

        target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
    }

    @Override
    public void unbind() {
        NewCardViewHolder target = this.target;
        // A second call throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioButton = null;
    }
}
