/*
 * Looks up the fragment's title, description and OK button views in a source view and sends clicks
 * on the close view to the fragment's onCloseButtonClicked through a debouncing click listener.
 * The constructor does all the binding at once. unbind reverses it and may run only once, because
 * it nulls the target and throws on a second call.
 */
package store.panda.client.presentation.screens.reviews.thanksforreview;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class ThanksForReviewBottomSheetFragment_ViewBinding implements Unbinder {

    private ThanksForReviewBottomSheetFragment target;

    /**
     * Kept only so unbind can remove the click listener from the close view.
     */
    private View viewClose;

    public ThanksForReviewBottomSheetFragment_ViewBinding(final ThanksForReviewBottomSheetFragment target, View source) {
        this.target = target;

        View view;
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
        target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
        view = Utils.findRequiredView(source, R.id.viewClose, "method 'onCloseButtonClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ThanksForReviewBottomSheetFragment target = this.target;
        // A null target means unbind has already run, so a repeat call fails fast instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTitle = null;
        target.textViewDescription = null;
        target.buttonOk = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
