/*
 * Connects the confirmation dialog fragment to its layout. Four views are looked up and stored in
 * its fields, and the close view gets a click listener that calls onCloseButtonClicked. The close
 * view is kept here so unbind can remove that listener; unbind then clears every field and refuses
 * a second call.
 */
package store.panda.client.presentation.screens.orders.details.confirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.slidetounlock.SlideToUnlockView;

public class ConfirmDiscussionBottomSheetFragment_ViewBinding implements Unbinder {
    private ConfirmDiscussionBottomSheetFragment target;

    private View viewClose;

    @UiThread
    public ConfirmDiscussionBottomSheetFragment_ViewBinding(final ConfirmDiscussionBottomSheetFragment target, View source) {
        this.target = target;

        View view;
        // The layout id slideView differs from the field name, and both must stay in step with the
        // layout.
        target.slideToUnlockView = Utils.findRequiredViewAsType(source, R.id.slideView, "field 'slideToUnlockView'", SlideToUnlockView.class);
        target.textViewConfirm = Utils.findRequiredViewAsType(source, R.id.textViewConfirm, "field 'textViewConfirm'", TextView.class);
        target.radioGroupReasons = Utils.findRequiredViewAsType(source, R.id.radioGroupReasons, "field 'radioGroupReasons'", RadioGroup.class);
        target.viewRootConfirm = Utils.findRequiredView(source, R.id.viewRootConfirm, "field 'viewRootConfirm'");
        view = Utils.findRequiredView(source, R.id.viewClose, "method 'onCloseButtonClicked'");
        viewClose = view;
        // DebouncingOnClickListener filters out rapid repeat taps, so a quick double tap does not
        // run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmDiscussionBottomSheetFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.slideToUnlockView = null;
        target.textViewConfirm = null;
        target.radioGroupReasons = null;
        target.viewRootConfirm = null;

        // Removing the listener stops the close view from keeping the fragment reachable after
        // unbinding.
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
