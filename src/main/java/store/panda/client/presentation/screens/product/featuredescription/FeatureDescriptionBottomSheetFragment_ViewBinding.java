/*
 * Finds the title, description, image, close control and OK button of a
 * FeatureDescriptionBottomSheetFragment by id under the source View. It stores each one in a
 * fragment field, and unbind sets all five back to null. A missing id or a wrong view type makes
 * the constructor throw.
 */
package store.panda.client.presentation.screens.product.featuredescription;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class FeatureDescriptionBottomSheetFragment_ViewBinding implements Unbinder {
    private FeatureDescriptionBottomSheetFragment target;

    public FeatureDescriptionBottomSheetFragment_ViewBinding(FeatureDescriptionBottomSheetFragment target, View source) {
        this.target = target;

        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        // viewClose is looked up as an ImageView, so the layout element behind R.id.viewClose must
        // be an ImageView, or binding fails.
        target.viewClose = Utils.findRequiredViewAsType(source, R.id.viewClose, "field 'viewClose'", ImageView.class);
        target.buttonOK = Utils.findRequiredViewAsType(source, R.id.buttonOK, "field 'buttonOK'", Button.class);
    }

    @Override
    public void unbind() {
        FeatureDescriptionBottomSheetFragment target = this.target;
        // unbind is good for one call only, because target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTitle = null;
        target.textViewDescription = null;
        target.imageView = null;
        target.viewClose = null;
        target.buttonOK = null;
    }
}
