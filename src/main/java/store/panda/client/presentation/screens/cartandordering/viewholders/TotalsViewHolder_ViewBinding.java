/*
 * Connects TotalsViewHolder's view fields to views in the item layout by id, and clears them
 * again. The constructor looks up each id under source and assigns the result to the matching
 * package-visible field of the target. It fails if a view is missing or has the wrong type.
 * unbind() nulls those same fields and drops the target reference. ButterKnife.bind in the
 * holder's constructor creates this class, so each new holder field needs a lookup here and a
 * reset in unbind().
 */
package store.panda.client.presentation.screens.cartandordering.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class TotalsViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind() sets it to null to mark the bindings as cleared.
     */
    private TotalsViewHolder target;

    public TotalsViewHolder_ViewBinding(TotalsViewHolder target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent under source. The AsType variants also cast,
        // so a layout view of another class fails here at construction. The description string
        // names the field in that error.
        target.viewBeforeDiscount = Utils.findRequiredView(source, R.id.viewBeforeDiscount, "field 'viewBeforeDiscount'");
        target.textViewTotalsBeforeDiscount = Utils.findRequiredViewAsType(source, R.id.textViewTotalsBeforeDiscount, "field 'textViewTotalsBeforeDiscount'", TextView.class);
        target.textViewTotalsAfterDiscount = Utils.findRequiredViewAsType(source, R.id.textViewTotalsAfterDiscount, "field 'textViewTotalsAfterDiscount'", TextView.class);
        target.textViewTotalsAfterDiscountText = Utils.findRequiredViewAsType(source, R.id.textViewTotalsAfterDiscountText, "field 'textViewTotalsAfterDiscountText'", TextView.class);
        target.textViewDeliveryTotals = Utils.findRequiredViewAsType(source, R.id.textViewDeliveryTotals, "field 'textViewDeliveryTotals'", TextView.class);
        target.textViewGeneralTotals = Utils.findRequiredViewAsType(source, R.id.textViewGeneralTotals, "field 'textViewGeneralTotals'", TextView.class);
        target.textViewGeneralTotalsText = Utils.findRequiredViewAsType(source, R.id.textViewGeneralTotalsText, "field 'textViewGeneralTotalsText'", TextView.class);
        target.textViewPointsTotals = Utils.findRequiredViewAsType(source, R.id.textViewPointsTotals, "field 'textViewPointsTotals'", TextView.class);
        target.textViewPointsReward = Utils.findRequiredViewAsType(source, R.id.textViewPointsReward, "field 'textViewPointsReward'", TextView.class);
        target.layoutPointsTotals = Utils.findRequiredViewAsType(source, R.id.layoutPointsTotals, "field 'layoutPointsTotals'", ViewGroup.class);
        target.viewPandaoDiscount = Utils.findRequiredViewAsType(source, R.id.viewPandaoDiscount, "field 'viewPandaoDiscount'", ViewGroup.class);
        target.textViewPandaoDiscount = Utils.findRequiredViewAsType(source, R.id.textViewPandaoDiscount, "field 'textViewPandaoDiscount'", TextView.class);
        // Plain View lookups are used where the holder only toggles visibility or sets a click
        // listener.
        target.viewEnterPromocode = Utils.findRequiredView(source, R.id.viewEnterPromocode, "field 'viewEnterPromocode'");
        target.viewTotalsCodSum = Utils.findRequiredView(source, R.id.viewTotalsCodSum, "field 'viewTotalsCodSum'");
        target.textViewTotalsCodSum = Utils.findRequiredViewAsType(source, R.id.textViewTotalsCodSum, "field 'textViewTotalsCodSum'", TextView.class);
        target.layoutCharityTotals = Utils.findRequiredView(source, R.id.layoutCharityTotals, "field 'layoutCharityTotals'");
        target.textViewCharityTotals = Utils.findRequiredViewAsType(source, R.id.textViewCharityTotals, "field 'textViewCharityTotals'", TextView.class);
    }

    @Override
    public void unbind() {
        TotalsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this binding no longer holds the holder
        // even though the nulling continues through the local copy.
        this.target = null;

        // Each field assigned in the constructor is reset here, so the holder stops referencing
        // the item's views.
        target.viewBeforeDiscount = null;
        target.textViewTotalsBeforeDiscount = null;
        target.textViewTotalsAfterDiscount = null;
        target.textViewTotalsAfterDiscountText = null;
        target.textViewDeliveryTotals = null;
        target.textViewGeneralTotals = null;
        target.textViewGeneralTotalsText = null;
        target.textViewPointsTotals = null;
        target.textViewPointsReward = null;
        target.layoutPointsTotals = null;
        target.viewPandaoDiscount = null;
        target.textViewPandaoDiscount = null;
        target.viewEnterPromocode = null;
        target.viewTotalsCodSum = null;
        target.textViewTotalsCodSum = null;
        target.layoutCharityTotals = null;
        target.textViewCharityTotals = null;
    }
}
