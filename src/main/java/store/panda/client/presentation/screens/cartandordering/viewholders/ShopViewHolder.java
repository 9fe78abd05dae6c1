/*
 * Header row for one shop in the cart. It shows the formatted shop name with a verified icon and
 * accessibility text, and in editable mode a checkbox that selects the shop. bind detaches the old
 * checkbox listener before setting the box's state, then attaches one that reports the toggle and
 * disables the box until the next bind. A tap anywhere on the row goes to the shop click listener.
 */
package store.panda.client.presentation.screens.cartandordering.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import java.util.Locale;

import ru.pandao.client.R;

import store.panda.client.data.model.Shop;
import store.panda.client.presentation.screens.cartandordering.CartSelectionCallback;
import store.panda.client.presentation.screens.cartandordering.CartTextCallback;
import store.panda.client.presentation.screens.cartandordering.AddressClickListener;
import store.panda.client.presentation.views.VectorsSupportTextView;

public class ShopViewHolder extends RecyclerView.ViewHolder {

    VectorsSupportTextView textViewTitle;
    CheckBox checkBox;

    private AddressClickListener shopClickListener;
    private boolean editable;
    private CartTextCallback selectionListener;
    private CartSelectionCallback shopSelectionListener;

    /**
     * selectionListener receives the shop id through onCouponApplied, and selectionListener2 the
     * new checked state through setCodeApplied. editable is fixed for the holder's lifetime.
     */
    public ShopViewHolder(View itemView, AddressClickListener shopClickListener, CartTextCallback selectionListener, CartSelectionCallback selectionListener2, boolean editable) {
        super(itemView);
        this.shopClickListener = shopClickListener;
        this.editable = editable;
        this.selectionListener = selectionListener;
        this.shopSelectionListener = selectionListener2;

        ButterKnife.bind(this, itemView);
    }

    public void bind(Shop shop, boolean checked, boolean blocked) {
        // Detached first, so the setChecked calls below cannot fire a listener that captured a
        // previous shop.
        this.checkBox.setOnCheckedChangeListener(null);
        if (this.editable) {
            this.checkBox.setVisibility(View.VISIBLE);
            // When blocked, the box shows the inverse of checked and is disabled. Otherwise it
            // mirrors checked and is enabled.
            if (blocked) {
                this.checkBox.setChecked(!checked);
                this.checkBox.setEnabled(false);
            } else {
                this.checkBox.setChecked(checked);
                this.checkBox.setEnabled(true);
            }
            this.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                this.selectionListener.onCouponApplied(shop.getId());
                this.shopSelectionListener.setCodeApplied(shop.getId(), isChecked);
                this.checkBox.setChecked(isChecked);
                // Disabled after a toggle until the next bind, so only one change is sent per
                // bind.
                this.checkBox.setEnabled(false);
            });
        } else this.checkBox.setVisibility(View.GONE);
        // cart_shop is used as a format pattern with the title as its argument, formatted in the
        // default locale.
        this.textViewTitle.setText(String.format(Locale.getDefault(),
                this.itemView.getContext().getString(R.string.cart_shop), shop.getTitle()));
        // The verified icon goes in the end slot. 0 clears any icon left by a previous shop.
        this.textViewTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, (shop.isShopVerified() ? R.drawable.ic_shop_verified_bottom_9 : 0), 0);
        if (shop.isShopVerified()) {
            // Verified shops get the title plus description_shop_verified. Others get null, so an
            // earlier description does not remain.
            this.textViewTitle.setContentDescription(shop.getTitle() + " " + this.textViewTitle.getContext().getString(R.string.description_shop_verified));
        } else {
            this.textViewTitle.setContentDescription(null);
        }

        // Reattached on every bind because the listener captures this shop.
        this.itemView.setOnClickListener(v -> {
            if (this.shopClickListener != null) {
                this.shopClickListener.onShopClick(shop);
            }
        });
    }
}
