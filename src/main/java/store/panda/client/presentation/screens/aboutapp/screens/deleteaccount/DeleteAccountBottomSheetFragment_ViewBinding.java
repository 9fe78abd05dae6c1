/*
 * Connects DeleteAccountBottomSheetFragment to its coordinator, the account deletion text, the
 * slide-to-unlock control, the close icon and the progress view. The constructor resolves each id
 * in the given source view and writes the fragment's field. unbind nulls the same five fields and
 * works only once.
 */
package store.panda.client.presentation.screens.aboutapp.screens.deleteaccount;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.slidetounlock.SlideToUnlockView;

/**
 * Fills the sheet's @BindView fields from the inflated layout by id. Written by hand in the style
 * of ButterKnife's generated bindings, since DeleteAccountBottomSheetFragment is Kotlin and had none.
 */
public class DeleteAccountBottomSheetFragment_ViewBinding implements Unbinder {
    private DeleteAccountBottomSheetFragment target;

    public DeleteAccountBottomSheetFragment_ViewBinding(DeleteAccountBottomSheetFragment target, View source) {
        this.target = target;

        // The ids in this layout mix styles (coordinator, textView_deleteAccount, slideToUnlock)
        // and are matched exactly as written, so a renamed id throws here when the sheet is bound.
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.textViewDeleteAccount = Utils.findRequiredViewAsType(source, R.id.textView_deleteAccount, "field 'textViewDeleteAccount'", TextView.class);
        target.slideToUnlockView = Utils.findRequiredViewAsType(source, R.id.slideToUnlock, "field 'slideToUnlockView'", SlideToUnlockView.class);
        target.viewClose = Utils.findRequiredViewAsType(source, R.id.view_close, "field 'viewClose'", ImageView.class);
        // No type check here; only the id has to exist.
        target.viewProgress = Utils.findRequiredView(source, R.id.view_progress, "field 'viewProgress'");
    }

    @Override
    public void unbind() {
        DeleteAccountBottomSheetFragment target = this.target;
        // Because target is cleared below, a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coordinatorLayout = null;
        target.textViewDeleteAccount = null;
        target.slideToUnlockView = null;
        target.viewClose = null;
        target.viewProgress = null;
    }
}
