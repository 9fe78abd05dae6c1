/*
 * Connects the delivery sheet's layout to the fragment: it fills three view fields and wires two
 * debounced clicks, confirm and close, to the fragment's handlers. Unbind nulls the fields,
 * removes both listeners and may run only once.
 */
package store.panda.client.presentation.screens.orders.order.delivery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import ru.pandao.client.R;

import store.panda.client.presentation.views.PandaoSubmitButton;

public class ConfirmReviewOnDeliveryBottomSheetFragment_ViewBinding implements Unbinder {

    private ConfirmReviewOnDeliveryBottomSheetFragment target;
    private View buttonConfirmView;
    private View viewCloseView;

    public ConfirmReviewOnDeliveryBottomSheetFragment_ViewBinding(ConfirmReviewOnDeliveryBottomSheetFragment target, View source) {
        this.target = target;
        target.ratingBarCreateReview = Utils.findRequiredViewAsType(source, R.id.ratingBarCreateReview, "field 'ratingBarCreateReview'", MaterialRatingBar.class);
        // This view is both a field and a click target, so it is found once as a plain View, cast
        // separately, and kept in buttonConfirmView for unbind.
        View view = Utils.findRequiredView(source, R.id.buttonConfirm, "field 'buttonConfirm' and method 'onConfirmButtonClicked'");
        target.buttonConfirm = Utils.castView(view, R.id.buttonConfirm, "field 'buttonConfirm'", PandaoSubmitButton.class);
        buttonConfirmView = view;
        // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables itself
        // on the main thread, so a fast double tap confirms once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmButtonClicked();
            }
        });
        target.viewRootConfirm = Utils.findRequiredView(source, R.id.viewRootConfirm, "field 'viewRootConfirm'");
        // The close icon has no field, only a click handler; keeping it in viewCloseView lets
        // unbind remove the listener.
        view = Utils.findRequiredView(source, R.id.viewClose, "method 'onCloseButtonClicked'");
        this.viewCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmReviewOnDeliveryBottomSheetFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ratingBarCreateReview = null;
        target.buttonConfirm = null;
        target.viewRootConfirm = null;

        // Removing the listeners stops these views from calling into the fragment after the
        // bindings are cleared.
        buttonConfirmView.setOnClickListener(null);
        buttonConfirmView = null;
        viewCloseView.setOnClickListener(null);
        viewCloseView = null;
    }
}
