/*
 * Wires the description bottom sheet's views to its fragment. The title and description TextViews
 * from the inflated source view are stored on the fragment, and clicks on the close view call the
 * fragment's onCloseButtonClicked. unbind undoes both. Each lookup is required and throws if its
 * id is missing from the layout, so the constructor must run on the fully inflated sheet view.
 */
package store.panda.client.presentation.screens.products.description;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class DescriptionBottomSheetFragment_ViewBinding implements Unbinder {

    private DescriptionBottomSheetFragment target;

    /**
     * Close view, kept so unbind can detach the listener from the same view it was attached to.
     */
    private View view;

    public DescriptionBottomSheetFragment_ViewBinding(final DescriptionBottomSheetFragment target, View source) {
        this.target = target;

        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
        view = Utils.findRequiredView(source, R.id.viewClose, "method 'onCloseButtonClicked'");
        // DebouncingOnClickListener ignores a click that follows the previous one too closely, so
        // a quick double tap closes only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCloseButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DescriptionBottomSheetFragment target = this.target;
        // The first unbind nulls target, so a second call throws here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTitle = null;
        target.textViewDescription = null;

        // Removing the listener drops its reference to the fragment, which it captured as target.
        view.setOnClickListener(null);
        view = null;
    }
}
