/*
 * Generated ButterKnife binding that assigns ProductMoreFeedbackViewHolder's container view and
 * counter text view, and clears both on unbind.
 */
package store.panda.client.presentation.screens.product.product.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class ProductMoreFeedbackViewHolder_ViewBinding implements Unbinder {
    private ProductMoreFeedbackViewHolder target;

    public ProductMoreFeedbackViewHolder_ViewBinding(ProductMoreFeedbackViewHolder target, View source) {
        this.target = target;

        // findRequiredView returns a plain View, so layoutMore gets no type check, unlike the
        // typed lookup below.
        target.layoutMore = Utils.findRequiredView(source, R.id.layoutMore, "field 'layoutMore'");
        target.textViewFeedbackCounter = Utils.findRequiredViewAsType(source, R.id.textViewFeedbackCounter, "field 'textViewFeedbackCounter'", TextView.class);
    }

    @Override
    public void unbind() {
        ProductMoreFeedbackViewHolder target = this.target;
        // A repeat unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutMore = null;
        target.textViewFeedbackCounter = null;
    }
}
