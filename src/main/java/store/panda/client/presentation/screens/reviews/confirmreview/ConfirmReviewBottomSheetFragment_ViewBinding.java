/*
 * Looks up the slide view and the confirm text in the fragment's layout and stores them in its
 * fields. Clicks on the viewClose view go to onCloseButtonClicked through a debouncing listener.
 * unbind nulls both fields and removes that click listener, and it throws if called a second time
 * because the target is cleared on the first call.
 */
package store.panda.client.presentation.screens.reviews.confirmreview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.slidetounlock.SlideToUnlockView;

public class ConfirmReviewBottomSheetFragment_ViewBinding implements Unbinder {

    private ConfirmReviewBottomSheetFragment target;

    /**
     * Kept so that unbind can remove the click listener from the same view it was set on.
     */
    private View closeButton;

    public ConfirmReviewBottomSheetFragment_ViewBinding(ConfirmReviewBottomSheetFragment target, View source) {
        this.target = target;

        target.slideToUnlockView = Utils.findRequiredViewAsType(source, R.id.slideView, "field 'slideToUnlockView'", SlideToUnlockView.class);
        target.textViewConfirm = Utils.findRequiredViewAsType(source, R.id.textViewConfirm, "field 'textViewConfirm'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.viewClose, "method 'onCloseButtonClicked'");
        closeButton = view;
        // DebouncingOnClickListener ignores clicks that follow one another too quickly, so rapid
        // repeated taps do not call onCloseButtonClicked several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmReviewBottomSheetFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slideToUnlockView = null;
        target.textViewConfirm = null;

        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
