/*
 * Connects the app-review bottom sheet's layout to fragment fields and click handlers through
 * ButterKnife. The constructor looks up views by id in the source view and stores them on the
 * target fragment. It also attaches debounced click listeners that call the fragment's handler
 * methods. unbind later clears those fields and listeners, and it can run only once per binding.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.appreview;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pandao.client.R;

/** Android binding class for {@link AppReviewActionBottomSheetFragment}. */
public final class AppReviewActionBottomSheetFragment_ViewBinding implements Unbinder {
    private AppReviewActionBottomSheetFragment target;
    /**
     * The two views that carry listeners are kept here so unbind can detach those listeners; the
     * close view has no fragment field at all.
     */
    private View viewButtonMain;
    private View viewClose;

    public AppReviewActionBottomSheetFragment_ViewBinding(final AppReviewActionBottomSheetFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, so a layout that lacks any
        // of these views fails at binding time rather than later.
        target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
        view = Utils.findRequiredView(source, R.id.buttonMain, "field 'buttonMain' and method 'onMainButtonClicked'");
        target.buttonMain = Utils.castView(view, R.id.buttonMain, "field 'buttonMain'", Button.class);
        viewButtonMain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMainButtonClicked();
            }
        });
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
        AppReviewActionBottomSheetFragment target = this.target;
        // A second unbind throws here, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.textViewTitle = null;
        target.textViewDescription = null;
        target.buttonMain = null;

        viewButtonMain.setOnClickListener(null);
        viewButtonMain = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
