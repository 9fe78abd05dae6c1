/*
 * RecyclerView row for one discussion in the list. The constructor inflates item_discussion, binds
 * its views through ButterKnife and wraps the status label in a DiscussionStatusPresenter. bind
 * fills in the status, creation date, image, title, refund price and joined parameter titles from
 * a DiscussionWithProduct, and routes row clicks to the listener.
 */
package store.panda.client.presentation.screens.discussions.item;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.Iterator;

import ru.pandao.client.R;

import store.panda.client.data.model.Discussion;
import store.panda.client.data.model.DiscussionWithProduct;
import store.panda.client.data.model.OrderItem;
import store.panda.client.data.model.ProductParameter;
import store.panda.client.data.model.ProductParameterValue;
import store.panda.client.presentation.util.ImageLoader;
import store.panda.client.presentation.util.PriceFormatter;
import store.panda.client.presentation.util.UiUtils;

public class DiscussionViewHolder extends RecyclerView.ViewHolder {
    public interface ItemClickListener {
        void onItemClick(DiscussionWithProduct item);
    }

    /**
     * These fields are package-visible so the generated binding class can assign the views
     * directly.
     */
    ImageView imageViewDiscussionImage;
    TextView textViewDiscussionCreatedDate;
    TextView textViewDiscussionProductParams;
    TextView textViewDiscussionProductPrice;
    TextView textViewDiscussionProductTitle;
    TextView textViewDiscussionStatus;
    private ItemClickListener listener;
    private DiscussionStatusPresenter statusHelper;

    public DiscussionViewHolder(ViewGroup parent, ItemClickListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discussion, parent, false));
        ButterKnife.bind(this, this.itemView);
        this.listener = listener;
        // This is created after ButterKnife.bind because the status view is null until then.
        this.statusHelper = new DiscussionStatusPresenter(this.textViewDiscussionStatus);
    }

    public void bind(DiscussionWithProduct item) {
        Discussion discussion = item.getDiscussion();
        OrderItem productItem = item.getProductItem();
        Context context = this.itemView.getContext();
        // The status sets the colour and the icon tint. It runs first so the unviewed text below
        // replaces only the text and keeps that colour.
        this.statusHelper.showStatus(discussion.getStatus(), true);
        if(!discussion.isViewed()) {
            this.textViewDiscussionStatus.setText(R.string.disputes_list_dispute_no_viewed);
        }

        this.textViewDiscussionCreatedDate.setText(String.format(context.getString(R.string.dispute_open_date_format), UiUtils.formatDate(discussion.getCreatedAt())));
        ImageLoader.loadPlaceholderRounded(this.imageViewDiscussionImage, productItem.getImage(), 4);
        this.textViewDiscussionProductTitle.setText(productItem.getTitle());
        this.textViewDiscussionProductPrice.setText(PriceFormatter.formatPrice(discussion.getRefundPrice(), context));
        this.textViewDiscussionProductParams.setText(this.formatParameters(productItem));
        if(this.listener != null) {
            // The listener is set on every bind, so a recycled row reports its current item. A
            // null listener leaves the row without a click handler.
            this.itemView.setOnClickListener(view -> this.listener.onItemClick(item));
        }
    }

    /**
     * Flattens every value of every parameter into one comma-separated line. For example, Color
     * [Red] and Size [M, L] give "Red, M, L". A product with no parameters gives an empty string.
     */
    private String formatParameters(OrderItem productItem) {
        StringBuilder builder = new StringBuilder();
        Iterator<ProductParameter> iterator = productItem.getParameters().iterator();
        while(iterator.hasNext()) {
            for(ProductParameterValue value : iterator.next().getValues()) {
                // A separator goes before every title except the first, judged by whether anything
                // has been written yet. If the first title is empty, no comma precedes the next
                // one.
                if(!TextUtils.isEmpty(builder)) {
                    builder.append(", ");
                }

                builder.append(value.getTitle());
            }
        }

        return builder.toString();
    }
}
