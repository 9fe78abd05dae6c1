/*
 * Attaches the reviews bottom sheet's views to the fragment and routes taps on its main button and
 * close view to the fragment's handlers. The constructor resolves views by id from the source view
 * and debounces their clicks. unbind nulls the three view fields and removes both listeners, and
 * after that the binding cannot be used again.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.leavereviews;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pandao.client.R;

/** Android binding class for {@link LeaveReviewsActionBottomSheetFragment}. */
public final class LeaveReviewsActionBottomSheetFragment_ViewBinding
    implements Unbinder {
    private LeaveReviewsActionBottomSheetFragment target;
    private View viewButtonMain;
    private View viewClose;

    public LeaveReviewsActionBottomSheetFragment_ViewBinding(
        final LeaveReviewsActionBottomSheetFragment target,
        View source
    ) {
        this.target = target;

        View view;
        target.textViewTitle =
            Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        target.textViewDescription =
            Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'",
                TextView.class);
        // One lookup serves both the buttonMain field and the main-button listener, so the view is
        // found once and reused.
        view =
            Utils.findRequiredView(source, R.id.buttonMain, "field 'buttonMain' and method 'onMainButtonClicked'");
        target.buttonMain = Utils.castView(view, R.id.buttonMain, "field 'buttonMain'",
            Button.class);
        viewButtonMain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMainButtonClicked();
            }
        });
        // The close view only gets a listener, so it is tracked in viewClose rather than on the
        // fragment.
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
        LeaveReviewsActionBottomSheetFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTitle = null;
        target.textViewDescription = null;
        target.buttonMain = null;

        // Both listeners are removed, not just their references dropped, so the views stop calling
        // into the fragment after unbind.
        viewButtonMain.setOnClickListener(null);
        viewButtonMain = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
