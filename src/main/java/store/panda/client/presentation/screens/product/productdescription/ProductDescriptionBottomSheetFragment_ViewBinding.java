/*
 * Binds the description fragment's close icon and text view to views of an inflated layout, and
 * clears those references again on unbind.
 */
package store.panda.client.presentation.screens.product.productdescription;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class ProductDescriptionBottomSheetFragment_ViewBinding implements Unbinder {

    private ProductDescriptionBottomSheetFragment target;
    
    public ProductDescriptionBottomSheetFragment_ViewBinding(ProductDescriptionBottomSheetFragment target, View source) {
        super();
        this.target = target;
        // Both lookups throw if the layout lacks the id or the view has another class, so the
        // layout must contain an ImageView viewClose and a TextView textViewDescription.
        target.viewClose = Utils.findRequiredViewAsType(source, R.id.viewClose, "field \'viewClose\'", ImageView.class);
        target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field \'textViewDescription\'", TextView.class);
    }

    @Override  // butterknife.Unbinder
    public void unbind() {
        ProductDescriptionBottomSheetFragment target = this.target;
        // A second unbind throws, because target was set to null on the first call.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.viewClose = null;
        target.textViewDescription = null;
    }
}
