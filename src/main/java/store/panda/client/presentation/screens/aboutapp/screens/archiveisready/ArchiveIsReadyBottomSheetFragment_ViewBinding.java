/*
 * Connects ArchiveIsReadyBottomSheetFragment to the link text, the copy and close icons and the
 * root view of its layout. The constructor must run on an inflated view, and unbind is called once
 * to null the four fields again.
 */
package store.panda.client.presentation.screens.aboutapp.screens.archiveisready;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

/**
 * Fills the sheet's @BindView fields from the inflated layout by id. Written by hand in the style
 * of ButterKnife's generated bindings, since ArchiveIsReadyBottomSheetFragment is Kotlin and had none.
 */
public class ArchiveIsReadyBottomSheetFragment_ViewBinding implements Unbinder {
    private ArchiveIsReadyBottomSheetFragment target;

    public ArchiveIsReadyBottomSheetFragment_ViewBinding(ArchiveIsReadyBottomSheetFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent from source or its view is not of the given
        // class, so a layout change shows up at bind time.
        target.textViewLink = Utils.findRequiredViewAsType(source, R.id.text_view_link, "field 'textViewLink'", TextView.class);
        target.viewCopy = Utils.findRequiredViewAsType(source, R.id.view_copy, "field 'viewCopy'", ImageView.class);
        target.viewClose = Utils.findRequiredViewAsType(source, R.id.view_close, "field 'viewClose'", ImageView.class);
        target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    }

    @Override
    public void unbind() {
        ArchiveIsReadyBottomSheetFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the guard above.
        this.target = null;

        target.textViewLink = null;
        target.viewCopy = null;
        target.viewClose = null;
        target.rootView = null;
    }
}
