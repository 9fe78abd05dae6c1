/*
 * Fills a Binder's close view, image, header, body text and action button from views looked up by
 * id under a source view, and nulls them on unbind. Every lookup is required, so a missing id
 * stops the constructor; unbind works once and throws if repeated.
 */
package store.panda.client.presentation.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class Binder_ViewBinding implements Unbinder {
    private Binder target;

    public Binder_ViewBinding(Binder target, View source) {
        this.target = target;

        // The close view is kept as a plain View without a type check, unlike the other four
        // fields.
        target.viewClose = Utils.findRequiredView(source, R.id.viewClose, "field 'viewClose'");
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.textViewHeader = Utils.findRequiredViewAsType(source, R.id.textViewHeader, "field 'textViewHeader'", TextView.class);
        target.textViewBody = Utils.findRequiredViewAsType(source, R.id.textViewBody, "field 'textViewBody'", TextView.class);
        target.buttonAction = Utils.findRequiredViewAsType(source, R.id.buttonAction, "field 'buttonAction'", Button.class);
    }

    @Override
    public void unbind() {
        Binder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewClose = null;
        target.imageView = null;
        target.textViewHeader = null;
        target.textViewBody = null;
        target.buttonAction = null;
    }
}
