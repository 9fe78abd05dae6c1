/*
 * Binds the achievements bottom sheet's title, description and main button to fragment fields, and
 * wires two click targets to fragment handlers. The constructor finds each view by id in source,
 * failing if one is missing, and wraps clicks in a DebouncingOnClickListener. unbind reverses this
 * by nulling the fragment fields and detaching both listeners.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.getachievements;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pandao.client.R;

/** Android binding class for {@link GetAchievementsActionBottomSheetFragment}. */
public final class GetAchievementsActionBottomSheetFragment_ViewBinding
    implements Unbinder {
    private GetAchievementsActionBottomSheetFragment target;
    private View viewButtonMain;
    private View viewClose;

    public GetAchievementsActionBottomSheetFragment_ViewBinding(
        final GetAchievementsActionBottomSheetFragment target,
        View source
    ) {
        this.target = target;

        View view;
        target.textViewTitle =
            Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        target.textViewDescription =
            Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'",
                TextView.class);
        view =
            Utils.findRequiredView(source, R.id.buttonMain, "field 'buttonMain' and method 'onMainButtonClicked'");
        // castView checks that the found view is a Button; the same view is then kept in
        // viewButtonMain so its listener can be removed on unbind.
        target.buttonMain = Utils.castView(view, R.id.buttonMain, "field 'buttonMain'",
            Button.class);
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
        GetAchievementsActionBottomSheetFragment target = this.target;
        // Guards against unbinding twice: target is cleared before the fragment fields, so a
        // repeated call fails at this check.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTitle = null;
        target.textViewDescription = null;
        target.buttonMain = null;

        // Listeners are set to null before the references are dropped, so the views no longer hold
        // handlers that refer to the fragment.
        viewButtonMain.setOnClickListener(null);
        viewButtonMain = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
