/*
 * Connects the bottom sheet fragment's fields and its close click to views found in a given
 * hierarchy, and undoes this in unbind. The constructor looks up each id with Butter Knife helpers
 * that reject a missing view. It also keeps the close view so unbind can later detach its
 * listener. unbind clears the stored target first, so a second call throws IllegalStateException
 * instead of nulling fields twice.
 */
package store.panda.client.presentation.screens.orders.order.statuses;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class OrderStatusListBottomSheetFragment_ViewBinding implements Unbinder {
    private OrderStatusListBottomSheetFragment target;

    private View viewClose;

    public OrderStatusListBottomSheetFragment_ViewBinding(final OrderStatusListBottomSheetFragment target,
                                                          View source) {
        this.target = target;

        View view;
        target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.retryView = Utils.findRequiredView(source, R.id.retryView, "field 'retryView'");
        target.buttonRetry = Utils.findRequiredView(source, R.id.buttonRetry, "field 'buttonRetry'");
        target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
        // The field name and the layout id differ: recyclerView is bound to R.id.contentView, so
        // renaming either side needs the other checked.
        target.recyclerView = Utils
                .findRequiredViewAsType(source, R.id.contentView, "field 'recyclerView'", RecyclerView.class);
        target.textViewHeader = Utils
                .findRequiredViewAsType(source, R.id.textViewHeader, "field 'textViewHeader'", TextView.class);
        // The description string is used only in the error raised when R.id.viewClose is missing.
        view = Utils.findRequiredView(source, R.id.viewClose, "method 'onCloseButtonClicked'");
        viewClose = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so one
        // double tap does not run onCloseButtonClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OrderStatusListBottomSheetFragment target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.progressBar = null;
        target.retryView = null;
        target.buttonRetry = null;
        target.rootView = null;
        target.recyclerView = null;
        target.textViewHeader = null;

        // Removing the listener releases the anonymous class, which still holds the fragment
        // through the captured final target.
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
