/*
 * Binds the promo screen's toolbar, input, submit button and cross view from the root view, and
 * routes taps on the cross to onCrossClicked. The cross view is also kept in viewCross2131297208,
 * because unbind clears the activity's field but still has to remove the click listener.
 */
package store.panda.client.presentation.screens.bonuses.promo;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.PandaoSubmitButton;

public class PromoActivity_ViewBinding implements Unbinder {
    private PromoActivity target;

    private View viewCross2131297208;

    public PromoActivity_ViewBinding(final PromoActivity target, View source) {
        this.target = target;

        View view;
        target.promoToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'promoToolbar'", Toolbar.class);
        target.editTextPromoCode = Utils.findRequiredViewAsType(source, R.id.editTextPromoCode, "field 'editTextPromoCode'", CutCopyPasteEditText.class);
        target.buttonEnterPromoCode = Utils.findRequiredViewAsType(source, R.id.buttonEnterPromoCode, "field 'buttonEnterPromoCode'", PandaoSubmitButton.class);
        // The quoted text names both the field and the click method, so a failure message points
        // at both uses of this id.
        view = Utils.findRequiredView(source, R.id.viewCross, "field 'viewCross' and method 'onCrossClicked'");
        target.viewCross = view;
        viewCross2131297208 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a burst of
        // taps clears the text once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCrossClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PromoActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.promoToolbar = null;
        target.editTextPromoCode = null;
        target.buttonEnterPromoCode = null;
        target.viewCross = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        viewCross2131297208.setOnClickListener(null);
        viewCross2131297208 = null;
    }
}
