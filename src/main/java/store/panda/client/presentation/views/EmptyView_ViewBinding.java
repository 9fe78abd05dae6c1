/*
 * Resolves an EmptyView's image, title, message and add button by id under the source view and
 * nulls all four on unbind. EmptyView.initAttributes depends on this having run inside
 * ButterKnife.bind before it hides the button or sets text. A second unbind throws because the
 * target is cleared first.
 */
package store.panda.client.presentation.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class EmptyView_ViewBinding implements Unbinder {
    private EmptyView target;

    public EmptyView_ViewBinding(EmptyView target, View source) {
        this.target = target;

        target.imageViewEmptyImage = Utils.findRequiredViewAsType(source, R.id.imageViewEmptyImage, "field 'imageViewEmptyImage'", ImageView.class);
        target.textViewEmptyTitle = Utils.findRequiredViewAsType(source, R.id.textViewEmptyTitle, "field 'textViewEmptyTitle'", TextView.class);
        target.textViewEmptyMessage = Utils.findRequiredViewAsType(source, R.id.textViewEmptyMessage, "field 'textViewEmptyMessage'", TextView.class);
        // The add button must exist as a Button in the layout; a missing id stops construction.
        target.buttonEmptyAdd = Utils.findRequiredViewAsType(source, R.id.buttonEmptyAdd, "field 'buttonEmptyAdd'", Button.class);
    }

    @Override
    public void unbind() {
        EmptyView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewEmptyImage = null;
        target.textViewEmptyTitle = null;
        target.textViewEmptyMessage = null;
        target.buttonEmptyAdd = null;
    }
}
