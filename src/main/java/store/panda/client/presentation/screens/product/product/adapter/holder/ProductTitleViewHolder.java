/*
 * Fills the header row of a product screen list: an image pager with a "current/total" counter, a
 * points or discount badge, a promo countdown, the title, the star rating with review count, and
 * the order count. The constructor binds the views through ButterKnife and creates one
 * ImagePagerAdapter that is reused on every bind. bind sets the adapter's URLs first, because the
 * counter, the page listener and scrollToImage all read the adapter, then lays out the badges and
 * ends with bindRating. showPromoTimer is static and takes its context and TextView as arguments,
 * so it needs no holder state.
 */
package store.panda.client.presentation.screens.product.product.adapter.holder;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.pandao.client.R;

import store.panda.client.data.model.Product;
import store.panda.client.form.ReviewDraft;
import store.panda.client.presentation.screens.product.product.adapter.ImagePagerAdapter;
import store.panda.client.presentation.screens.product.product.adapter.ProductItemListener;
import store.panda.client.presentation.screens.product.product.adapter.ProductTitleEntity;
import store.panda.client.presentation.util.PriceFormatter;
import store.panda.client.presentation.util.PluralFormatter;

public class ProductTitleViewHolder extends RecyclerView.ViewHolder {

    /**
     * These view fields are assigned by the ButterKnife binding in the constructor and set back to
     * null by its unbind, so they are usable only between the two.
     */
    RatingBar appCompatRatingBarProductRating;
    TextView appCompatTextViewProductRating;
    TextView appCompatTextViewProductTitle;
    ViewPager viewPagerProductImage;
    AppCompatTextView textViewProductImagesCount;
    TextView textViewTimer;
    TextView textViewDiscount;
    View viewReviewsPanel;
    TextView textViewOrderCount;

    /**
     * Handed to the image adapter on each bind as its click listener.
     */
    private final ProductItemListener imageListener;

    private final ImagePagerAdapter imagesAdapter;

    /**
     * The listener added on the last bind, kept so the next bind can remove it before adding a new
     * one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    private final Pattern keyPattern;

    public ProductTitleViewHolder(View itemView, ProductItemListener imageListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        imagesAdapter = new ImagePagerAdapter(itemView.getContext());
        // Compiled once per holder and reused by scrollToImage; it matches "key=" followed by
        // everything up to the next "&" or the end of the string.
        keyPattern = Pattern.compile("key\\=([^&]+)");
        this.imageListener = imageListener;
    }

    public void bind(ProductTitleEntity entity) {
        imagesAdapter.setImageUrls(entity.getProduct().getExtraImages());
        imagesAdapter.setOnImageClickListener(imageListener);
        if (imagesAdapter.getCount() != 0) {
            textViewProductImagesCount.setVisibility(View.VISIBLE);
            // The counter starts at 1 because a freshly set adapter shows its first page; with 5
            // images it reads "1/5".
            textViewProductImagesCount.setText(String.format(Locale.getDefault(), "%d/%d", 1, imagesAdapter.getCount()));
            // Without this removal each rebind of a recycled holder would add one more listener,
            // all of them writing the counter.
            if (pageChangeListener != null) {
                viewPagerProductImage.removeOnPageChangeListener(pageChangeListener);
            }
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Positions are zero-based, so the second of 5 pages (position 1) shows "2/5".
                    textViewProductImagesCount.setText(String.format(Locale.getDefault(), "%d/%d", position + 1, imagesAdapter.getCount()));
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };
            viewPagerProductImage.addOnPageChangeListener(pageChangeListener);
            // scrollToImage runs only after the adapter is attached, since setCurrentItem moves
            // among the current adapter's pages.
            viewPagerProductImage.setAdapter(imagesAdapter);
            scrollToImage(entity.getProductParams());
        } else {
            textViewProductImagesCount.setVisibility(View.GONE);
        }

        // Sale for points takes precedence over any discount; the discount badge is used only when
        // the product is not for points. A discount of 15 gives the text "15 %", and a discount of
        // 0 hides the badge.
        if (entity.getProduct().isProductForPoints()) {
            textViewDiscount.setVisibility(View.VISIBLE);
            textViewDiscount.setText(itemView.getContext().getString(R.string.catalog_filter_currency_point_tag).toUpperCase());
            textViewDiscount.setBackgroundResource(R.drawable.bg_darksky_blue_two);
        } else {
            if (entity.getProduct().getDiscount() != 0) {
                textViewDiscount.setVisibility(View.VISIBLE);
                String discountText = entity.getProduct().getDiscount() + " %";
                textViewDiscount.setText(discountText);
                textViewDiscount.setBackgroundResource(R.drawable.bg_tangerine);
            } else {
                textViewDiscount.setVisibility(View.GONE);
            }
        }

        showPromoTimer(itemView.getContext(), entity.getProduct(), textViewTimer);
        // Both labels move together, with one bottom margin when a promo exists and another when
        // it does not, so a recycled holder never keeps the previous product's margin.
        if (entity.getProduct().getExpiredPromo() != null) {
            ((ConstraintLayout.LayoutParams) textViewProductImagesCount.getLayoutParams()).bottomMargin = itemView.getContext()
                    .getResources().getDimensionPixelSize(R.dimen.product_label_margin_with_expired_promo);
            ((ConstraintLayout.LayoutParams) textViewDiscount.getLayoutParams()).bottomMargin = itemView.getContext()
                    .getResources().getDimensionPixelSize(R.dimen.product_label_margin_with_expired_promo);
        } else {
            ((ConstraintLayout.LayoutParams) textViewProductImagesCount.getLayoutParams()).bottomMargin = itemView.getContext()
                    .getResources().getDimensionPixelSize(R.dimen.product_label_margin_without_expired_promo);
            ((ConstraintLayout.LayoutParams) textViewDiscount.getLayoutParams()).bottomMargin = itemView.getContext()
                    .getResources().getDimensionPixelSize(R.dimen.product_label_margin_without_expired_promo);
        }


        appCompatTextViewProductTitle.setText(entity.getProduct().getTitle());
        bindRating(entity.getProduct());
    }

    /**
     * Rating bar and review text are filled and shown only when there is at least one review; with
     * zero reviews both are hidden and their old contents are left as they were.
     */
    private void bindRating(Product product) {
        int reviewsCount = product.getReviewsCount();
        boolean hasReviews = reviewsCount > 0;

        if (hasReviews) {
            appCompatRatingBarProductRating.setRating(product.getRating());

            final int reviewCount = reviewsCount;
            appCompatTextViewProductRating.setText(PluralFormatter.formatPlural(itemView.getContext(),
                    R.plurals.plural_review, R.string.review_count_zero, reviewCount, reviewCount));
        }

        appCompatRatingBarProductRating.setVisibility(hasReviews ? View.VISIBLE : View.GONE);
        appCompatTextViewProductRating.setVisibility(hasReviews ? View.VISIBLE : View.GONE);

        if (product.getOrdersCount() > 0) {
            textViewOrderCount.setVisibility(View.VISIBLE);
            // getQuantityString picks the plural form from the count and also formats the count
            // into the text, so it is passed twice.
            textViewOrderCount.setText(itemView.getContext().getResources().getQuantityString(R.plurals.plural_orders_amount, product.getOrdersCount(), product.getOrdersCount()));
        } else {
            textViewOrderCount.setVisibility(View.GONE);
        }
    }

    // Shows the first image whose URL contains the same "key=..." part as the given photo URL.
    private void scrollToImage(ReviewDraft reviewDraft) {
        List<String> imagesUrl = imagesAdapter.getImageUrls();
        // A null draft leaves the pager on whatever page it already shows.
        if (reviewDraft == null) return;
        String url = reviewDraft.getPhotoUrl();
        if (!TextUtils.isEmpty(url)) {
            String key = null;
            Matcher matcher = keyPattern.matcher(url);
            if (matcher.find()) {
                // group(0) is the whole match including the "key=" prefix: for a photo URL ending
                // in "?key=ab12&s=1" the key is "key=ab12", and any image URL containing that text
                // counts as a match.
                key = matcher.group(0);
            }
            if (imagesUrl != null && !TextUtils.isEmpty(key)) {
                int j = 0, size = imagesUrl.size();
                // Only the first matching image is selected; with no match setCurrentItem is never
                // called.
                for (; j < size; j++) {
                    if (imagesUrl.get(j).contains(key)) {
                        viewPagerProductImage.setCurrentItem(j);
                        break;
                    }
                }
            }
        }
    }

    /**
     * The remaining time is the stored seconds-left minus the seconds elapsed since initSince; for
     * example 3600 left, initSince 1000 and a clock of 1600 seconds gives 3000. Zero or less shows
     * the expired text instead of the title and countdown. The value is computed once per call and
     * this method does not refresh it.
     */
    public static void showPromoTimer(Context context, Product product, TextView textViewTimer) {
        if (product.getExpiredPromo() != null) {
            textViewTimer.setVisibility(View.VISIBLE);
            long secondsLeft = product.getExpiredPromo().getSecondsLeft()
                    - ((long) (System.currentTimeMillis() / 1000) - product.getExpiredPromo().getInitSince());
            if (secondsLeft > 0) {
                textViewTimer.setText(product.getExpiredPromo().getTitle() + " " +
                        PriceFormatter.formatCountdown(context, secondsLeft));
            } else {
                textViewTimer.setText(context.getString(R.string.product_promo_time_expired));
            }
        } else {
            textViewTimer.setVisibility(View.GONE);
        }
    }


}
