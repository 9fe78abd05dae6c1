/*
 * Builds a show-all-reviews line inside one TextView: an upper-cased title colored black, a space,
 * and then the review count in gray, each in its own colored span. A click on that text view asks
 * the listener to open more reviews.
 */
package store.panda.client.presentation.screens.product.product.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.pandao.client.R;

import store.panda.client.presentation.screens.product.product.adapter.ProductItemListener;
import store.panda.client.presentation.screens.product.product.adapter.ProductMoreFeedbackEntity;

public class ProductMoreFeedbackViewHolder extends RecyclerView.ViewHolder {

    View layoutMore;

    TextView textViewFeedbackCounter;

    private final ProductItemListener listener;

    public ProductMoreFeedbackViewHolder(View itemView, ProductItemListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    /**
     * Resources.getColor(int) is deprecated, and the annotation silences that warning.
     */
    @SuppressWarnings("deprecation")
    public void bind(ProductMoreFeedbackEntity productMoreFeedbackEntity) {
        final int number = productMoreFeedbackEntity.getCount();

        final Spannable spannableTitle = new SpannableString(itemView.getContext().getString(R.string.product_show_all_reviews).toUpperCase());
        spannableTitle.setSpan(new ForegroundColorSpan(itemView.getContext().getResources().getColor(R.color.black)), 0, spannableTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // setText replaces the text from any earlier bind, so the appends below never pile up on a
        // recycled holder.
        textViewFeedbackCounter.setText(spannableTitle);

        textViewFeedbackCounter.append(" ");

        // String.format fills the template with the count; with a count of 12 and a template
        // holding %d, the gray part shows 12.
        final String moreFeedbackCounter = String.format(itemView.getContext().getString(R.string.product_more_feedbacks_template), number);
        final Spannable spannableNumber = new SpannableString(moreFeedbackCounter);
        spannableNumber.setSpan(new ForegroundColorSpan(itemView.getContext().getResources().getColor(R.color.gray_taupe)), 0, spannableNumber.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // TextView.append keeps the span of the appended Spannable, so the black and gray parts
        // keep their separate colors.
        textViewFeedbackCounter.append(spannableNumber);

        textViewFeedbackCounter.setOnClickListener(v -> listener.onMoreReviewsClick());
    }
}
