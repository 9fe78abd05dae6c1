/*
 * Renders one cart product row in a RecyclerView and turns taps on it into callbacks. The
 * constructor binds the views through ButterKnife and stores the listeners and the editable flag.
 * bind then fills the row: it picks the warehouse stock and delivery option, and either shows the
 * editable controls (amount stepper, selection checkbox, clickable delivery text) or a read-only
 * piece count. It finishes with the parameters, image, prices and the discount countdown. The
 * stepper and checkbox handlers lock or disable their controls after firing; inside this class
 * only bind, called with lock false or with selection unblocked, enables them again.
 */
package store.panda.client.presentation.screens.cartandordering.viewholders;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import java.util.concurrent.TimeUnit;

import ru.pandao.client.R;

import store.panda.client.data.model.CartItem;
import store.panda.client.data.model.CartProduct;
import store.panda.client.data.model.DeliveryOption;
import store.panda.client.data.model.Price;
import store.panda.client.data.model.WarehouseStock;
import store.panda.client.presentation.screens.cartandordering.CartItemCallback;
import store.panda.client.presentation.screens.cartandordering.CartSelectionCallback;
import store.panda.client.presentation.screens.cartandordering.CartTextCallback;
import store.panda.client.presentation.screens.cartandordering.AddressClickListener;
import store.panda.client.presentation.util.ImageLoader;
import store.panda.client.presentation.util.PriceFormatter;
import store.panda.client.presentation.util.DeliveryTextFormatter;
import store.panda.client.presentation.util.UiUtils;
import store.panda.client.presentation.views.CartOperationsView;

public class CartItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private view fields that CartItemViewHolder_ViewBinding assigns during
     * ButterKnife.bind in the constructor; they are null until then.
     */
    ImageView imageViewPhoto;
    TextView textViewTitle;

    TextView textViewParameters;
    TextView textViewSum;
    TextView textViewSumDiscount;
    TextView textViewCartItemAmount;
    CartOperationsView viewCartOperations;
    CheckBox checkBox;
    TextView textViewDelivery;
    ViewFlipper viewFlipperDelivery;
    View layoutProductInfo;
    TextView textViewSumDiscountValue;
    /**
     * A TextView, looked up from R.id.imageViewDiscount, that shows the time left on an expiring
     * discount.
     */
    TextView imageViewDiscountImage;
    /**
     * Shown only when the product's payment type equals the string "cod", and hidden otherwise.
     */
    View viewCod;

    private CartItemCallback cartOperationsListener;
    private AddressClickListener itemClickListener;
    private CartTextCallback analyticsListener;
    private OnMaxAmountReachedListener maxAmountListener;
    private CartSelectionCallback selectionListener;

    /**
     * Fixed at construction, so a holder only ever takes one of bind's two branches: the editable
     * controls or the read-only amount text.
     */
    private boolean editable;

    /**
     * ButterKnife.bind must run before bind touches any view field. Only the stepper handler
     * checks cartOperationsListener for null; every other listener use, including
     * cartOperationsListener in bindExpiredDiscount and removeItem, calls it directly.
     */
    public CartItemViewHolder(View itemView, boolean editable, AddressClickListener itemClickListener, CartItemCallback cartOperationsListener,
                              CartTextCallback analyticsListener, OnMaxAmountReachedListener maxAmountListener, CartSelectionCallback selectionListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.editable = editable;
        this.itemClickListener = itemClickListener;
        this.cartOperationsListener = cartOperationsListener;
        this.analyticsListener = analyticsListener;
        this.maxAmountListener = maxAmountListener;
        this.selectionListener = selectionListener;
    }

    /**
     * Runs when the decrement button is pressed at amount 1. Cancel does nothing, and OK runs
     * removeItem with the same product.
     */
    private void showRemoveDialog(Context context, CartProduct item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.cart_remove_product_confirmation);
        builder.setNegativeButton(R.string.common_action_cancel, null);
        builder.setPositiveButton(R.string.dialog_action_ok, (dialogInterface, i) -> this.removeItem(item));
        builder.create().show();
    }

    /**
     * Reports a decrement, then locks the stepper and shows its progress, so no second tap is sent
     * before the row is bound again. The item id also goes to analyticsListener.onCouponRemoved.
     */
    private void removeItem(CartProduct item) {
        cartOperationsListener.onItemDecremented(item);
        viewCartOperations.lockClicks();
        viewCartOperations.showProgress();
        analyticsListener.onCouponRemoved(item.getId());
    }

    /**
     * Returns the stock entry whose warehouse id equals the product's warehouse id, otherwise the
     * first entry. For example, with inventories [A, B] and product warehouse B it returns B, and
     * with warehouse C it returns A. An empty list makes get(0) throw, and equals is called on
     * each entry's id.
     */
    private WarehouseStock findWarehouseInventory(CartProduct item) {
        for (WarehouseStock warehouseStock : item.getInventories()) {
            if (warehouseStock.getWarehouseId().equals(item.getWarehouseId())) {
                return warehouseStock;
            }
        }
        return item.getInventories().get(0);
    }

    /**
     * lock shows progress and blocks the stepper while an operation is pending. blockSelection
     * disables the checkbox, and isResolvingDelivery switches the delivery flipper to its second
     * child. State is set on every call within the chosen branch because the holder is recycled
     * for other products.
     */
    public void bind(CartProduct item, boolean lock, boolean blockSelection, boolean isResolvingDelivery) {
        Context context = itemView.getContext();

        // getPaymentType() must be non-null, since equals is called on it.
        viewCod.setVisibility(item.getPaymentType().equals("cod") ? View.VISIBLE : View.GONE);

        textViewTitle.setText(item.getTitle());

        // Picks the shipment whose id matches the product's current delivery info id, falling back
        // to the first shipment of the chosen stock. An empty shipment list throws.
        WarehouseStock warehouseStock = findWarehouseInventory(item);
        DeliveryOption selectedDelivery = null;
        for (DeliveryOption delivery : warehouseStock.getShipments()) {
            if (delivery.getId().equals(item.getCurrentDeliveryInfoId())) {
                selectedDelivery = delivery;
                break;
            }
        }
        if (selectedDelivery == null) {
            selectedDelivery = warehouseStock.getShipments().get(0);
        }

        // Free means a price of exactly 0: for example, 0.0 counts as free and 0.01 does not.
        boolean isFreeShipping = selectedDelivery.getPrice().getPrice() == 0;
        textViewDelivery.setText(DeliveryTextFormatter.formatDeliveryInfo(context, selectedDelivery, isFreeShipping));
        // The previous listener is detached first, so the setChecked calls below, made while
        // rebinding, do not fire a handler that captured an earlier item.
        checkBox.setOnCheckedChangeListener(null);
        if (editable) {
            viewCartOperations.setVisibility(View.VISIBLE);
            viewCartOperations.setAmount(item.getAmount());
            // One listener serves the whole operations view and branches on the id of the clicked
            // view passed in. The layout id removes the item outright, and the two button ids step
            // the amount.
            viewCartOperations.setOnClickListener(v -> {
                if (cartOperationsListener != null) {
                    switch (v.getId()) {
                        case R.id.layoutCartOperations:
                            // Whole-item removal; the stepper stays locked with progress shown
                            // until the next bind.
                            cartOperationsListener.onItemRemoved(item);
                            viewCartOperations.lockClicks();
                            viewCartOperations.showProgress();
                            analyticsListener.onCouponRemoved(item.getId());
                            break;
                        case R.id.imageButtonDec:
                            // At amount 0 the tap is ignored, and at amount 1 a confirmation
                            // dialog is shown first. Any larger amount decrements at once: for
                            // example, amount 3 goes straight to removeItem.
                            int amount = item.getAmount();
                            if (amount == 0) {
                                break;
                            }
                            if (amount == 1) {
                                showRemoveDialog(context, item);
                                break;
                            }
                            removeItem(item);
                            break;
                        case R.id.imageButtonInc:
                            // The increment is refused once the amount reaches the available
                            // amount. For example, 5 of 5 available calls onMaxAmountReached,
                            // while 4 of 5 calls onItemIncremented and locks the stepper.
                            if (item.getAmount() >= item.getAvailableAmount()) {
                                maxAmountListener.onMaxAmountReached();
                                break;
                            }
                            cartOperationsListener.onItemIncremented(item);
                            viewCartOperations.lockClicks();
                            viewCartOperations.showProgress();
                            analyticsListener.onCouponRemoved(item.getId());
                            break;
                    }
                }
            });
            // With lock set, progress replaces the amount and clicks stay blocked. Otherwise the
            // amount is shown and clicks are allowed again.
            if (lock) {
                viewCartOperations.showProgress();
            } else {
                viewCartOperations.showAmount();
            }
            if (lock) {
                viewCartOperations.lockClicks();
            } else {
                viewCartOperations.unlockClicks();
                // Greys out increment with the same comparison the click handler uses, so the
                // button state matches the refusal rule.
                if (item.getAmount() >= item.getAvailableAmount()) {
                    viewCartOperations.deactivateIncrement();
                } else {
                    viewCartOperations.activateIncrement();
                }
            }


            checkBox.setVisibility(View.VISIBLE);
            // When selection is blocked, the box shows the inverse of item.getSelected() and is
            // disabled. Otherwise it mirrors the flag and accepts taps.
            if (blockSelection) {
                checkBox.setChecked(!item.getSelected());
                checkBox.setEnabled(false);
            } else {
                checkBox.setChecked(item.getSelected());
                checkBox.setEnabled(true);
            }

            // Child 1 of the flipper is shown while delivery is being resolved and child 0
            // otherwise. The child is switched only when it differs from the current one.
            if (isResolvingDelivery) {
                if (viewFlipperDelivery.getDisplayedChild() != 1) {
                    viewFlipperDelivery.setDisplayedChild(1);
                }
            } else {
                if (viewFlipperDelivery.getDisplayedChild() != 0) {
                    viewFlipperDelivery.setDisplayedChild(0);
                }
            }

            // A toggle forwards the new state to selectionListener and the item id to
            // analyticsListener.onCouponApplied. It then disables the box until the next bind, so
            // only one change is sent per bind.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                analyticsListener.onCouponApplied(item.getId());
                selectionListener.setItemSelected(item, isChecked);
                checkBox.setChecked(isChecked);
                checkBox.setEnabled(false);
            });
            // The CartItem passed on carries this product's id, the chosen stock's shipments and
            // warehouse id, all of its inventories and the current delivery id.
            textViewDelivery.setOnClickListener(v -> itemClickListener.onCartItemClick(
                    new CartItem.CartItemBuilder()
                            .setCartItemId(item.getId())
                            .setDeliveryInfos(warehouseStock.getShipments())
                            .setWarehouseId(warehouseStock.getWarehouseId())
                            .setGroups(item.getInventories())
                            .setSelectedDeliveryVariantId(item.getCurrentDeliveryInfoId())
                            .builder()
            ));

            textViewDelivery.setBackgroundResource(R.drawable.bg_delivery_cart);
            textViewDelivery.setClickable(true);
        } else {
            // Read-only row: the delivery text loses its listener, background and clickability,
            // and the amount is shown as text in place of the stepper.
            textViewDelivery.setOnClickListener(null);
            textViewDelivery.setBackground(null);
            textViewDelivery.setClickable(false);

            checkBox.setVisibility(View.GONE);
            viewCartOperations.setVisibility(View.GONE);
            textViewCartItemAmount.setVisibility(View.VISIBLE);
            // For example, amount 3 gives "3 " followed by the ordering_pieces string. The same
            // text is inserted into the accessibility description.
            String text = String.valueOf(item.getAmount()) + " " + itemView.getContext().getString(R.string.ordering_pieces);
            textViewCartItemAmount.setText(text);
            textViewCartItemAmount.setContentDescription(
                    textViewCartItemAmount.getContext().getString(R.string.description_cart_item_amount, text));
        }

        // Joins the first value title of each parameter with ", ", for example [Red, XL] gives
        // "Red, XL". A separator is added only once the builder already holds text. Each parameter
        // needs at least one value or get(0) throws, and an empty result hides the view.
        StringBuilder parametersBuilder = new StringBuilder();
        for (int index = 0; index < item.getParameters().size(); index++) {
            if (!TextUtils.isEmpty(parametersBuilder)) {
                parametersBuilder.append(", ");
            }
            parametersBuilder.append(item.getParameters().get(index).getValues().get(0).getTitle());
        }
        String parameters = parametersBuilder.toString();
        textViewParameters.setText(parameters);
        textViewParameters.setVisibility(TextUtils.isEmpty(parameters) ? View.GONE : View.VISIBLE);

        ImageLoader.loadImage(imageViewPhoto, item.getImage());

        // Product taps go to itemClickListener.onProductClick whether or not the row is editable.
        layoutProductInfo.setOnClickListener(v -> itemClickListener.onProductClick(item));

        bindPrices(context, item);
        bindExpiredDiscount(item);
    }

    /**
     * getInitSince is compared with epoch seconds, so the seconds elapsed since then are
     * subtracted from secondsLeft. For example, secondsLeft 600, init 1000 and now 1250 give 350.
     */
    private long getDiscountSecondsLeft(CartProduct cartProduct) {
        return cartProduct.getExpiredDiscount().getSecondsLeft() - (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - cartProduct.getInitSince());
    }

    /**
     * Shows the current total and, for discounted non-points products, the struck-through starting
     * total and a discount label. Visibility is set in both cases so that a recycled holder drops
     * stale discount views.
     */
    private void bindPrices(Context context, CartProduct cartProduct) {
        final Price totalPrice = cartProduct.getTotalPrice();
        final Price startingTotalPrice = cartProduct.getStartingTotalPrice();
        // Both prices must exceed Float.MIN_NORMAL, so zero prices count as missing. totalPrice
        // itself must be non-null.
        final boolean hasPrices = startingTotalPrice != null && startingTotalPrice.getPrice() > Float.MIN_NORMAL && totalPrice.getPrice() > Float.MIN_NORMAL;
        // For example, a starting total of 1200 and a total of 900 gives hasDiscount true.
        // Products for points never show a discount.
        final boolean hasDiscount = !cartProduct.isProductForPoints() && hasPrices && startingTotalPrice.getPrice() > totalPrice.getPrice();

        textViewSum.setText(PriceFormatter.formatPrice(totalPrice, itemView.getContext()));
        // Products for points are coloured dark_sky_blue, and all others taupe.
        textViewSum.setTextColor(ContextCompat.getColor(context, cartProduct.isProductForPoints()
                        ? R.color.dark_sky_blue
                        : R.color.taupe)
        );
        UiUtils.setPriceAccessibility(textViewSum, hasDiscount, hasDiscount);

        if (hasDiscount) {
            final String price = PriceFormatter.formatPrice(startingTotalPrice, context);
            final Spannable priceSpannable = new SpannableString(price);
            // The strikethrough covers the whole formatted starting price.
            priceSpannable.setSpan(new StrikethroughSpan(), 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textViewSumDiscount.setText(priceSpannable);
            UiUtils.setPriceAccessibility(textViewSumDiscount, true, false);
        }
        textViewSumDiscount.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);

        // The label needs both the strike-through case and a positive getDiscount(), which is
        // formatted into cart_discount_title.
        final boolean hasDiscountValue = hasDiscount && cartProduct.getDiscount() > 0;
        if (hasDiscountValue) {
            final String discount = context.getString(R.string.cart_discount_title, cartProduct.getDiscount());
            textViewSumDiscountValue.setText(discount);
        }
        textViewSumDiscountValue.setVisibility(hasDiscountValue ? View.VISIBLE : View.GONE);
    }

    /**
     * The badge is visible only while secondsLeft is positive. It shows the remainder left after
     * the elapsed time is subtracted. If that remainder is 0 or less, onItemsChanged is called and
     * the badge keeps its previous text; for example, secondsLeft 60 with 90 seconds elapsed gives
     * -30. The method is public and reads only the item, so it can be called apart from bind.
     */
    public void bindExpiredDiscount(CartProduct item) {
        boolean hasDiscount = item.getExpiredDiscount() != null && item.getExpiredDiscount().getSecondsLeft() > 0;
        imageViewDiscountImage.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);
        if (hasDiscount) {
            long discountSecondsLast = getDiscountSecondsLeft(item);
            if (discountSecondsLast > 0) {
                imageViewDiscountImage.setText(PriceFormatter.formatDuration(imageViewDiscountImage.getContext(), discountSecondsLast));
            } else {
                cartOperationsListener.onItemsChanged();
            }
        }
    }

    /**
     * Called by the increment handler when the amount already equals or exceeds the available
     * amount.
     */
    public interface OnMaxAmountReachedListener {
        void onMaxAmountReached();
    }
}
