/*
 * Fills one recently shown product row: image or blurred placeholder, title, prices and a discount
 * or points badge. bind drives three steps: bindProduct sets the image, adult-content overlay,
 * title and click handler; bindPrices picks the price pair and its colour; bindDiscountLabel picks
 * the badge. Every branch sets both visibility and content, so a recycled holder never keeps
 * values from its previous product.
 */
package store.panda.client.presentation.screens.search.adapter.product;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.pandao.client.R;

import store.panda.client.data.model.ProductSummary;
import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.presentation.util.ImageLoader;
import store.panda.client.presentation.util.PriceFormatter;
import store.panda.client.presentation.util.UiUtils;
import store.panda.client.presentation.views.LabeledImageView;
import store.panda.client.presentation.products.insertion.InsertionListener;

public class LastShownProductViewHolder extends RecyclerView.ViewHolder {

    ImageView imageViewProductImage;
    TextView textViewProductPrice;
    TextView textViewProductOldPrice;
    LabeledImageView imageViewDiscountImage;
    TextView textViewProductTitle;
    View viewAdultContent;

    /**
     * Fixed for the life of the holder; when null, no click handler is ever attached to this row.
     */
    private final InsertionListener clickListener;

    public LastShownProductViewHolder(View itemView, InsertionListener clickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;

        // Set once here rather than per bind, because the strike-through flag stays on the same
        // TextView across recycling.
        textViewProductOldPrice.setPaintFlags(textViewProductOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void bindProduct(ProductSummary product, boolean allowed, EventMarkers eventMarkers) {

        // Products the agreement disallows get the blurred drawable and the visible overlay
        // instead of the real image; each branch sets the overlay's visibility explicitly.
        if (allowed) {
            ImageLoader.loadImage(imageViewProductImage, product.getImage());

            viewAdultContent.setVisibility(View.GONE);
        } else {
            imageViewProductImage.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.blurred_content));
            viewAdultContent.setVisibility(View.VISIBLE);
        }

        textViewProductTitle.setText(product.getTitle());

        if (clickListener != null) {
            // The lambda captures this bind's product and markers and replaces any handler left
            // from the row's previous product.
            itemView.setOnClickListener(v -> clickListener.onProductTracked(product, eventMarkers));
        }
    }

    public void bind(ProductSummary product, boolean allowed, EventMarkers eventMarkers) {
        Context context = itemView.getContext();
        // The three steps touch separate views, so their order does not matter; each one must run
        // on every bind to overwrite recycled state.
        bindProduct(product, allowed, eventMarkers);
        bindPrices(context, product);
        bindDiscountLabel(product);
    }

    private void bindPrices(Context context, ProductSummary product) {
        // The discount price counts only if it is present and above Float.MIN_NORMAL, the smallest
        // positive normal float. A price of 0 therefore takes the else branch and shows only the
        // minimum price.
        if ((product.getMinDiscountPrice() != null) && (product.getMinDiscountPrice().getPrice() > Float.MIN_NORMAL)) {
            textViewProductPrice.setText(PriceFormatter.formatPrice(product.getMinDiscountPrice(), itemView.getContext()));
            UiUtils.setPriceAccessibility(textViewProductPrice, true, true);
            textViewProductOldPrice.setVisibility(View.VISIBLE);
            // With a discount, the minimum price becomes the struck-through old price; for
            // example, a discount price of 80 is shown over an old price of 100.
            textViewProductOldPrice.setText(PriceFormatter.formatPrice(product.getMinPrice(), itemView.getContext()));
            UiUtils.setPriceAccessibility(textViewProductOldPrice, true, false);
        } else {
            textViewProductPrice.setText(PriceFormatter.formatPrice(product.getMinPrice(), itemView.getContext()));
            UiUtils.setPriceAccessibility(textViewProductPrice, false, false);
            textViewProductOldPrice.setVisibility(View.GONE);

        }
        // Colour is chosen separately from the price branch, so points products keep the blue
        // colour whether or not a discount applies.
        textViewProductPrice.setTextColor(product.isProductForPoints() ?
                ContextCompat.getColor(context, R.color.dark_sky_blue) : ContextCompat.getColor(context, R.color.greyish_brown));
    }

    private void bindDiscountLabel(ProductSummary product) {
        // The points badge takes precedence: a points product never shows the percentage badge,
        // even if its discount is non-zero.
        if (product.isProductForPoints()) {
            imageViewDiscountImage.setVisibility(View.VISIBLE);
            imageViewDiscountImage.setLabel(itemView.getContext().getResources().getString(R.string.product_for_points).toUpperCase());
            imageViewDiscountImage.setLabelColor(R.color.dark_sky_blue);
            imageViewDiscountImage.useCompactTextStyle();
        } else {
            if (product.getDiscount() != 0) {
                imageViewDiscountImage.setVisibility(View.VISIBLE);
                // A discount of 15 produces the label "-15%"; the char plus String concatenation
                // yields a String.
                imageViewDiscountImage.setLabel('-' + String.valueOf(product.getDiscount()) + '%');
                imageViewDiscountImage.setLabelColor(R.color.tangerine);
                imageViewDiscountImage.resetTextStyle();
            } else {
                imageViewDiscountImage.setVisibility(View.GONE);
                // The label is cleared as well as hidden, so a recycled row cannot show a previous
                // product's badge when it is made visible again.
                imageViewDiscountImage.clearLabel();
            }
        }
    }
}
