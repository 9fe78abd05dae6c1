/*
 * Looks up the five views of one credit card row by id, stores them in a CreditCardViewHolder and
 * nulls them on unbind. The holder's constructor triggers the lookup through ButterKnife.bind, so
 * the views exist before bind() first runs.
 */
package store.panda.client.presentation.screens.creditcards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class CreditCardsAdapter$CreditCardViewHolder_ViewBinding implements Unbinder {
    private CreditCardsAdapter.CreditCardViewHolder target;

    public CreditCardsAdapter$CreditCardViewHolder_ViewBinding(CreditCardsAdapter.CreditCardViewHolder target, View source) {
        this.target = target;

        // viewRoot and viewBackground are kept as untyped Views, while the other three are checked
        // against TextView and ImageView.
        target.viewRoot = Utils.findRequiredView(source, R.id.viewRoot, "field 'viewRoot'");
        target.viewBackground = Utils.findRequiredView(source, R.id.viewBackground, "field 'viewBackground'");
        target.textViewNumber = Utils.findRequiredViewAsType(source, R.id.textViewNumber, "field 'textViewNumber'", TextView.class);
        target.textViewExpired = Utils.findRequiredViewAsType(source, R.id.textViewExpired, "field 'textViewExpired'", TextView.class);
        target.imageViewPaymentSystem = Utils.findRequiredViewAsType(source, R.id.imageViewPaymentSystem, "field 'imageViewPaymentSystem'", ImageView.class);
    }

    @Override
    public void unbind() {
        CreditCardsAdapter.CreditCardViewHolder target = this.target;
        // Once cleared, target stays null, so any later unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewRoot = null;
        target.viewBackground = null;
        target.textViewNumber = null;
        target.textViewExpired = null;
        target.imageViewPaymentSystem = null;
    }
}
