/*
 * Looks up the close image of a ChangeReviewInfoHolder from the source view and stores it in the
 * holder's viewClose field. unbind clears that field, and it can succeed only once because it
 * nulls its own target first.
 */
package store.panda.client.presentation.screens.reviews.common.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class ChangeReviewInfoHolder_ViewBinding implements Unbinder {
    private ChangeReviewInfoHolder target;

    public ChangeReviewInfoHolder_ViewBinding(ChangeReviewInfoHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if R.id.viewClose is missing or is not an ImageView, and
        // names the field in its message.
        target.viewClose = Utils.findRequiredViewAsType(source, R.id.viewClose, "field 'viewClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChangeReviewInfoHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewClose = null;
    }
}
