/*
 * Connects the promocode-sharing bottom sheet's views to fragment fields, and its close and copy
 * views to fragment handlers. The constructor resolves six fields by id from source, throwing if
 * any is missing or of the wrong type. It attaches debounced listeners to the two click views, and
 * unbind clears the six fields and both listeners.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.sharepromocode;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pandao.client.R;

/**
 * Android binding class for {@link SharePromocodeActionBottomSheetFragment}.
 */
public final class SharePromocodeActionBottomSheetFragment_ViewBinding implements Unbinder {
    private SharePromocodeActionBottomSheetFragment target;

    private View viewClose;

    private View viewCopy;

    public SharePromocodeActionBottomSheetFragment_ViewBinding(final SharePromocodeActionBottomSheetFragment target, View source) {
        this.target = target;

        View view;
        target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
        target.promocodeContainer = Utils.findRequiredView(source, R.id.promocodeContainer, "field 'promocodeContainer'");
        target.textViewPromocode = Utils.findRequiredViewAsType(source, R.id.textViewPromocode, "field 'textViewPromocode'", TextView.class);
        // Unlike the sibling bottom sheet bindings, this binding attaches no click listener to
        // buttonMain; it is only looked up and typed as a Button.
        target.buttonMain = Utils.findRequiredViewAsType(source, R.id.buttonMain, "field 'buttonMain'", Button.class);
        view = Utils.findRequiredView(source, R.id.viewClose, "method 'onCloseButtonClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseButtonClicked();
            }
        });
        // The copy view is reached only through its listener and has no fragment field, which is
        // why viewCopy keeps it for unbind.
        view = Utils.findRequiredView(source, R.id.viewCopy, "method 'onCopyButtonClicked'");
        viewCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCopyButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SharePromocodeActionBottomSheetFragment target = this.target;
        // Reading target into a local and nulling the field first makes a second unbind throw
        // instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.textViewTitle = null;
        target.textViewDescription = null;
        target.promocodeContainer = null;
        target.textViewPromocode = null;
        target.buttonMain = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
        viewCopy.setOnClickListener(null);
        viewCopy = null;
    }
}
