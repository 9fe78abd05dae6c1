/*
 * Shows the seller card for a product. bind reads the shop from the entity's product and fills in
 * its rounded icon, title, verified badge, star rating and review count. A tap on layoutShop hands
 * that shop to the listener.
 */
package store.panda.client.presentation.screens.product.product.adapter.holder;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import ru.pandao.client.R;

import store.panda.client.data.model.Product;
import store.panda.client.presentation.screens.product.product.adapter.ProductItemListener;
import store.panda.client.presentation.screens.product.product.adapter.ProductShopEntity;
import store.panda.client.presentation.util.ImageLoader;
import store.panda.client.presentation.util.PluralFormatter;
import store.panda.client.presentation.views.VectorsSupportTextView;

public class ProductShopViewHolder extends RecyclerView.ViewHolder {

    View layoutShop;

    ImageView imageViewShop;

    VectorsSupportTextView appCompatTextViewShopTitle;

    MaterialRatingBar appCompatRatingBarShopRating;

    AppCompatTextView appCompatTextViewShopFeedbackCount;

    private final ProductItemListener listener;

    public ProductShopViewHolder(View itemView, ProductItemListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    public void bind(ProductShopEntity product) {
        final Product p = product.getProduct();
        ImageLoader.loadRounded(imageViewShop, p.getShop().getIcon());
        appCompatTextViewShopTitle.setText(p.getShop().getTitle());
        // A verified shop gets a right-side badge; otherwise every position is 0, which removes
        // any badge left by an earlier bind of a recycled holder.
        appCompatTextViewShopTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, p.getShop().isShopVerified() ? R.drawable.ic_shop_verified_bottom_9 : 0, 0);
        if(p.getShop().isShopVerified()){
            // Screen readers hear the title followed by the verified string, so the badge's
            // meaning is spoken as well as shown.
            appCompatTextViewShopTitle.setContentDescription(p.getShop().getTitle() + " " + appCompatTextViewShopTitle.getContext().getString(R.string.description_shop_verified));
        }
        appCompatRatingBarShopRating.setRating(p.getShop().getRating());
        // The review count is passed twice to PluralFormatter, along with a separate zero-count
        // string resource.
        appCompatTextViewShopFeedbackCount.setText(
                PluralFormatter.formatPlural(itemView.getContext(), R.plurals.plural_review, R.string.review_count_zero, p.getShop().getNumberOfReviews(), p.getShop().getNumberOfReviews()));

        layoutShop.setOnClickListener(view -> listener.onShopClick(p.getShop()));
    }
}
