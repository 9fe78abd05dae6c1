/*
 * Looks up the cart control's container, increment and decrement buttons, amount text and progress
 * bar by id under the source view and stores them in the CartOperationsView, then nulls all five
 * on unbind. Unlike most of the other bindings this class is not final. CartOperationsView.init
 * relies on these fields being set by ButterKnife.bind before it touches the container.
 */
package store.panda.client.presentation.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class CartOperationsView_ViewBinding implements Unbinder {
    private CartOperationsView target;

    public CartOperationsView_ViewBinding(CartOperationsView target, View source) {
        this.target = target;

        target.layoutCartOperations = Utils.findRequiredViewAsType(source, R.id.layoutCartOperations, "field 'layoutCartOperations'", LinearLayout.class);
        target.imageButtonInc = Utils.findRequiredViewAsType(source, R.id.imageButtonInc, "field 'imageButtonInc'", ImageButton.class);
        target.imageButtonDec = Utils.findRequiredViewAsType(source, R.id.imageButtonDec, "field 'imageButtonDec'", ImageButton.class);
        target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.textViewAmount, "field 'textViewAmount'", TextView.class);
        target.progressBarCart = Utils.findRequiredViewAsType(source, R.id.progressBarCart, "field 'progressBarCart'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        CartOperationsView target = this.target;
        // Repeated unbinding throws because the target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutCartOperations = null;
        target.imageButtonInc = null;
        target.imageButtonDec = null;
        target.textViewAmount = null;
        target.progressBarCart = null;
    }
}
