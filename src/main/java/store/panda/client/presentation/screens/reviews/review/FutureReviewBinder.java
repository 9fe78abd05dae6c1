/*
 * Fills a card that invites the user to review a purchased product, showing its name, image,
 * price, a highlighted offer text and a rating bar. bind must run before bindProduct, because
 * bindProduct reads rootView and the views that bind looks up. Tapping the card, or the user
 * setting a rating, passes the vote listener an item built from the product and the current
 * rating, but only if a listener was given.
 */
package store.panda.client.presentation.screens.reviews.review;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.pandao.client.R;

import store.panda.client.data.model.OrderProduct;
import store.panda.client.mapper.OrderItemMapper;
import store.panda.client.presentation.util.PriceFormatter;
import store.panda.client.presentation.views.AvaView;

public class FutureReviewBinder {

    TextView textViewOffer;
    AvaView imageViewReviewsImage;
    TextView textViewReviewsName;
    TextView textViewReviewsPrice;
    RatingBar ratingBarCreateReview;

    private ReviewVoteListener clickListener;
    private View rootView;

    public void bind(View rootView, ReviewVoteListener clickListener) {
        this.rootView=rootView;
        // Butter Knife fills the five view fields from rootView; the unbinder it returns is not
        // kept.
        ButterKnife.bind(this, rootView);
        this.clickListener = clickListener;
    }

    public void bindProduct(final OrderProduct product) {
        final Context context = rootView.getContext();
        textViewReviewsName.setText(product.getProductTitle());
        imageViewReviewsImage.showImage(product.getProductImage());
        // Clears any click handler left on the image from an earlier use of the same views.
        imageViewReviewsImage.setOnClickListener(null);
        textViewReviewsPrice.setText(PriceFormatter.formatPrice(product.getProductTotalPrice(), context));

        // The offer text is the start text, then the ten-points text colored with colorAccent,
        // then the end text, set as spannable so the color span survives.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(context.getText(R.string.future_review_offer_text_start));
        SpannableString ten = new SpannableString(context.getText(R.string.ten_points));
        ten.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent)), 0, ten.length(), 0);
        stringBuilder.append(ten);
        stringBuilder.append(context.getText(R.string.future_review_offer_text_end));

        textViewOffer.setText(stringBuilder, TextView.BufferType.SPANNABLE);

        // With a null listener, the root view keeps whatever click handler it already had.
        if (clickListener != null) {
            rootView.setOnClickListener(v -> clickListener.onClick(OrderItemMapper.createItem(product, ratingBarCreateReview.getRating())));
        }

        // This reset is made in code, so any attached listener receives fromUser false and reports
        // no vote.
        ratingBarCreateReview.setRating(0);
        ratingBarCreateReview.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Only changes made by the user are acted on; the setRating call below fires the
            // listener again with fromUser false, and this check ignores that call.
            if (fromUser) {
                // Rounds to a whole star, so 3.5 becomes 4 and 3.4 becomes 3; the listener then
                // gets the rounded rating read back from the bar.
                ratingBar.setRating(Math.round(rating));
                if (FutureReviewBinder.this.clickListener != null) {
                    FutureReviewBinder.this.clickListener.onClick(OrderItemMapper.createItem(product, ratingBarCreateReview.getRating()));
                }
            }
        });
    }
}
