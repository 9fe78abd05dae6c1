/*
 * ButterKnife view binding for ReviewActionsBottomSheetFragment. The constructor finds four
 * required TextViews by id in the source view and assigns them to the fragment's fields, and
 * unbind sets those fields back to null. Each lookup throws an exception naming the field if the
 * view is missing or is not a TextView.
 */
package store.panda.client.presentation.views.reportReview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class ReviewActionsBottomSheetFragment_ViewBinding implements Unbinder {
    public ReviewActionsBottomSheetFragment_ViewBinding(ReviewActionsBottomSheetFragment target, View source) {
        this.target = target;
        target.textViewEdit = Utils.findRequiredViewAsType(source, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
        target.textViewRemove = Utils.findRequiredViewAsType(source, R.id.textViewRemove, "field 'textViewRemove'", TextView.class);
        target.textViewSpam = Utils.findRequiredViewAsType(source, R.id.textViewSpam, "field 'textViewSpam'", TextView.class);
        target.textViewInappropriate = Utils.findRequiredViewAsType(source, R.id.textViewInappropriate, "field 'textViewInappropriate'",
                TextView.class);
    }

    @Override
    public void unbind() {
        ReviewActionsBottomSheetFragment target = this.target;
        // unbind may run only once per binding. The target reference is cleared before the fields,
        // so a second call fails here instead of touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewEdit = null;
        target.textViewRemove = null;
        target.textViewSpam = null;
        target.textViewInappropriate = null;
    }

    private ReviewActionsBottomSheetFragment target;
}
