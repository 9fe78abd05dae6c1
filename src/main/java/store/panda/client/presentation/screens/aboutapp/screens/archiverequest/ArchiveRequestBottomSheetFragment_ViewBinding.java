/*
 * Connects ArchiveRequestBottomSheetFragment to its coordinator layout, slide-to-unlock control,
 * message text, close icon and progress view. The constructor takes the already inflated sheet
 * view as source and assigns each field. unbind then nulls all five so the fragment drops them,
 * and it may be called only once per binding.
 */
package store.panda.client.presentation.screens.aboutapp.screens.archiverequest;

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
 * of ButterKnife's generated bindings, since ArchiveRequestBottomSheetFragment is Kotlin and had none.
 */
public class ArchiveRequestBottomSheetFragment_ViewBinding implements Unbinder {
    private ArchiveRequestBottomSheetFragment target;

    public ArchiveRequestBottomSheetFragment_ViewBinding(ArchiveRequestBottomSheetFragment target, View source) {
        this.target = target;

        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        // The id here differs from the field name, so the layout must define
        // small_slide_to_unlock_view as a SlideToUnlockView.
        target.slideToUnlockView = Utils.findRequiredViewAsType(source, R.id.small_slide_to_unlock_view, "field 'slideToUnlockView'", SlideToUnlockView.class);
        target.textViewRequestMessage = Utils.findRequiredViewAsType(source, R.id.text_view_request_message, "field 'textViewRequestMessage'", TextView.class);
        target.viewClose = Utils.findRequiredViewAsType(source, R.id.view_close, "field 'viewClose'", ImageView.class);
        // Taken as a plain View, so any view type under this id is accepted.
        target.viewProgress = Utils.findRequiredView(source, R.id.view_progress, "field 'viewProgress'");
    }

    @Override
    public void unbind() {
        ArchiveRequestBottomSheetFragment target = this.target;
        // A second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coordinatorLayout = null;
        target.slideToUnlockView = null;
        target.textViewRequestMessage = null;
        target.viewClose = null;
        target.viewProgress = null;
    }
}
