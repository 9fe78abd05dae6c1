/*
 * Fills one cart-totals row of a RecyclerView from a CartTotals value: products, delivery,
 * overall, charity, cash-on-delivery and points sums, an optional discount row and one points
 * message. The constructor binds the views through ButterKnife and then saves the layout's default
 * products title. bind() sets every toggled view in each path, so a recycled holder never keeps
 * rows from an earlier cart. Promocode clicks go to the listener passed in; that listener and the
 * saved title are the only state kept between binds.
 */
package store.panda.client.presentation.screens.cartandordering.viewholders;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.pandao.client.R;

import store.panda.client.data.model.CartTotals;
import store.panda.client.data.model.Price;
import store.panda.client.presentation.screens.cartandordering.AddressClickListener;
import store.panda.client.presentation.util.PriceFormatter;

public class TotalsViewHolder extends RecyclerView.ViewHolder {

    /**
     * Receives promocode clicks through the lambda that bind() sets.
     */
    private final store.panda.client.presentation.screens.cartandordering.AddressClickListener presenter;
    /**
     * Title text from the layout, read once after binding so bind() can restore it when a reused
     * holder shows no discount.
     */
    private final CharSequence productsTotalsTitle;

    /**
     * These fields are assigned by TotalsViewHolder_ViewBinding, so they must stay non-private and
     * match its assignments.
     */
    View viewBeforeDiscount;
    TextView textViewTotalsBeforeDiscount;
    TextView textViewTotalsAfterDiscount;
    TextView textViewTotalsAfterDiscountText;
    TextView textViewDeliveryTotals;
    TextView textViewGeneralTotals;
    TextView textViewGeneralTotalsText;
    TextView textViewPointsTotals;
    TextView textViewPointsReward;
    ViewGroup layoutPointsTotals;
    ViewGroup viewPandaoDiscount;
    TextView textViewPandaoDiscount;
    View viewEnterPromocode;
    View viewTotalsCodSum;
    TextView textViewTotalsCodSum;
    View layoutCharityTotals;
    TextView textViewCharityTotals;

    public TotalsViewHolder(final View itemView, store.panda.client.presentation.screens.cartandordering.AddressClickListener presenter) {
        super(itemView);
        // Must run before the title is read below, or textViewTotalsAfterDiscountText is still
        // null.
        ButterKnife.bind(this, itemView);
        this.presenter = presenter;
        this.productsTotalsTitle = textViewTotalsAfterDiscountText.getText();
    }

    public void bind(CartTotals cartTotals, int userPoints, boolean hasEnoughUserPoints, Price firstOrderBonus) {
        final Context context = itemView.getContext();

        textViewTotalsAfterDiscount.setText(PriceFormatter.formatPrice(cartTotals.getProductsSum(), itemView.getContext()));

        // Start from the no-discount state. The branch below overrides it only when an original
        // sum exists and differs from the products sum. For example, an original sum of 1200
        // against products of 1000 shows both amounts under the after-discount title.
        viewBeforeDiscount.setVisibility(View.GONE);
        textViewTotalsAfterDiscountText.setText(productsTotalsTitle);
        if (cartTotals.getStartingOriginalTotalSum() != null && !cartTotals.getStartingOriginalTotalSum().equals(cartTotals.getProductsSum())) {

            textViewTotalsAfterDiscountText.setText(
                    itemView.getContext().getString(R.string.cart_products_price_after_discount));

            viewBeforeDiscount.setVisibility(View.VISIBLE);
            textViewTotalsBeforeDiscount.setText(PriceFormatter.formatPrice(cartTotals.getStartingOriginalTotalSum(), itemView.getContext()));
        }

        textViewDeliveryTotals.setText(PriceFormatter.formatPrice(cartTotals.getDeliverySum(), itemView.getContext()));
        textViewGeneralTotals.setText(PriceFormatter.formatPrice(cartTotals.getTotalSum(), itemView.getContext()));

        layoutCharityTotals.setVisibility(View.GONE);
        // The charity row appears only for a non-null, strictly positive donation.
        if (cartTotals.getCharityDonationSum() != null && cartTotals.getCharityDonationSum().getPrice() > 0) {
            layoutCharityTotals.setVisibility(View.VISIBLE);
            textViewCharityTotals.setText(PriceFormatter.formatPrice(cartTotals.getCharityDonationSum(), itemView.getContext()));
        }

        // A COD sum of at least Float.MIN_NORMAL counts as present. In that case the general total
        // is relabelled as the online part, and the COD amount is shown on its own row.
        if (cartTotals.getCODSum() != null && cartTotals.getCODSum().getPrice() >= Float.MIN_NORMAL) {

            textViewGeneralTotalsText.setText(itemView.getContext().getString(R.string.cart_total_online_title));

            viewTotalsCodSum.setVisibility(View.VISIBLE);
            textViewTotalsCodSum.setText(PriceFormatter.formatPrice(cartTotals.getCODSum(), itemView.getContext()));

        } else {
            textViewGeneralTotalsText.setText(itemView.getContext().getString(R.string.cart_price_cell_total_title));
            viewTotalsCodSum.setVisibility(View.GONE);
        }

        // Points row shows only for a non-null points sum above zero.
        if (cartTotals.getPointsProductsSum() != null && cartTotals.getPointsProductsSum().getPrice() > 0) {
            textViewPointsTotals.setText(PriceFormatter.formatPrice(cartTotals.getPointsProductsSum(), itemView.getContext()));
            layoutPointsTotals.setVisibility(View.VISIBLE);
        } else {
            layoutPointsTotals.setVisibility(View.GONE);
        }

        // The discount row has its own show/hide rule, kept in bindPandaoDiscount.
        bindPandaoDiscount(cartTotals);

        // Each bind replaces the previous listener on the same view.
        viewEnterPromocode.setOnClickListener(v -> presenter.onEnterPromocodeClick());

        // Exactly one points message is shown, picked in this order. First, not enough points,
        // with the whole text red. Next, a positive first-order bonus, also all red. Then a
        // positive reward, with only the amount coloured and in medium weight. Otherwise the view
        // is hidden. firstOrderBonus is dereferenced when points suffice, so it must be non-null
        // then.
        if (!hasEnoughUserPoints) {
            SpannableString spannable =
                    new SpannableString(context.getString(R.string.cart_not_enough_points_cell_title,
                                    PriceFormatter.formatPrice(new Price(userPoints, "POINT"), itemView.getContext())
                    ));
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)),
                    0, spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            textViewPointsReward.setText(spannable);

            textViewPointsReward.setVisibility(View.VISIBLE);

        } else if (firstOrderBonus.getPrice() > 0) {
            SpannableString spannable = new SpannableString(context.getString(R.string.cart_alert_first_order_description,
                    PriceFormatter.formatPrice(firstOrderBonus, itemView.getContext())));
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)),
                    0, spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            textViewPointsReward.setText(spannable);

            textViewPointsReward.setVisibility(View.VISIBLE);
        } else if (cartTotals.getPointsRewardSum() != null && cartTotals.getPointsRewardSum().getPrice() > 0) {

            final String rewardString = PriceFormatter.formatPrice(cartTotals.getPointsRewardSum(), itemView.getContext());

            SpannableString spannable = new SpannableString(context.getString(R.string.cart_reward_points_cell_title, rewardString));

            // Spans cover only the last rewardString.length() characters, so the formatted amount
            // has to end the string resource. For example, a 40-character text with a 6-character
            // amount is styled from 34 to 40.
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.dark_sky_blue_two)),
                    spannable.length() - rewardString.length(), spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            spannable.setSpan(new TypefaceSpan("sans-serif-medium"), spannable.length() - rewardString.length(), spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            textViewPointsReward.setText(spannable);

            textViewPointsReward.setVisibility(View.VISIBLE);

        } else {
            textViewPointsReward.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the discount row only when discountsSum is non-null and above Float.MIN_NORMAL, so a
     * zero or negative sum hides it. The amount text is updated only when the row is shown.
     */
    private void bindPandaoDiscount(CartTotals cartTotals) {
        final Price discountsSum = cartTotals.getDiscountsSum();
        boolean shouldShowPandaoDiscount = discountsSum != null && discountsSum.getPrice() > Float.MIN_NORMAL;

        if (shouldShowPandaoDiscount) {
            textViewPandaoDiscount.setText(PriceFormatter.formatPrice(discountsSum, textViewPandaoDiscount.getContext()));
        }

        viewPandaoDiscount.setVisibility(shouldShowPandaoDiscount ? View.VISIBLE : View.GONE);
    }
}
