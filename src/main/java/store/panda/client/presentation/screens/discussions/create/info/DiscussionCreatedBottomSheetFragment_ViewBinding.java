/*
 * Connects the close and apply buttons in DiscussionCreatedBottomSheetFragment's view to its click
 * handlers, and undoes that on unbind. The constructor looks up both views, keeps references to
 * them and attaches debouncing listeners. unbind removes the listeners and drops every reference
 * so the fragment and its views can be released. It may run only once.
 */
package store.panda.client.presentation.screens.discussions.create.info;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class DiscussionCreatedBottomSheetFragment_ViewBinding implements Unbinder {
    private DiscussionCreatedBottomSheetFragment target;
    private View closeView;
    private View applyView;

    public DiscussionCreatedBottomSheetFragment_ViewBinding(final DiscussionCreatedBottomSheetFragment target, View source) {
        super();
        this.target = target;
        // findRequiredView throws if the layout has no view with this id; the quoted text names
        // the handler in that error message.
        View view = Utils.findRequiredView(source, R.id.viewClose, "method \'onCloseButtonClicked\'");
        this.closeView = view;
        // DebouncingOnClickListener ignores taps that arrive before it is re-enabled, so a quick
        // double tap does not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCloseButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonDiscussionApply, "method \'onApplyButtonClicked\'");
        this.applyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onApplyButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of silently doing nothing, because the first one cleared
        // the target.
        if(this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
        this.applyView.setOnClickListener(null);
        this.applyView = null;
    }
}
