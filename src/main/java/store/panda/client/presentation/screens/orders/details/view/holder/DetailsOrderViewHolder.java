/*
 * Fills the header card of the order details screen from one DetailsOrderItem: shop, first
 * product, price, id, creation date, status, delivery window, tracking, the "cod" payment marker,
 * review and discussion buttons, and the protection block. bind does all of this in one pass. It
 * builds the ReviewDraft, ReviewInfo and ReviewEntity objects that the click lambdas capture and
 * pass to the shared OrderDetailsListener. bindReview and bindDiscussion must run before
 * updateActionsWeight, which reads the button visibilities they set. bindPayload with the Integer
 * 0 refreshes only the protection block, without a full rebind.
 */
package store.panda.client.presentation.screens.orders.details.view.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ru.pandao.client.R;

import store.panda.client.analytics.Analytics;
import store.panda.client.analytics.params.Parameter;
import store.panda.client.data.model.Discussion;
import store.panda.client.data.model.DeliveryOption;
import store.panda.client.data.model.OrderDetails;
import store.panda.client.data.model.OrderItem;
import store.panda.client.data.model.ProductParameter;
import store.panda.client.data.model.ProductParameterValue;
import store.panda.client.data.model.Protection;
import store.panda.client.data.model.Review;
import store.panda.client.data.model.ShopInfo;
import store.panda.client.orders.details.adapter.OrderDetailsAdapter;
import store.panda.client.orders.details.model.DetailsOrderItem;
import store.panda.client.state.entity.ReviewEntity;
import store.panda.client.state.entity.ReviewInfo;
import store.panda.client.form.ReviewDraft;
import store.panda.client.presentation.base.BaseViewHolder;
import store.panda.client.presentation.util.DeliveryTextFormatter;
import store.panda.client.presentation.util.ImageLoader;
import store.panda.client.presentation.util.OrderStatusBinder;
import store.panda.client.presentation.util.PriceFormatter;
import store.panda.client.presentation.util.UiUtils;
import store.panda.client.presentation.views.LabeledImageView;
import store.panda.client.presentation.views.OrderStatusView;
import store.panda.client.presentation.views.ProtectionData;
import store.panda.client.presentation.views.ProtectionView;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * ButterKnife.bind in the constructor fills every view field below through
 * DetailsOrderViewHolder_ViewBinding, so none of them is usable before the constructor has run.
 */
public class DetailsOrderViewHolder extends BaseViewHolder<DetailsOrderItem> {
    ImageView imageOrderHeader;
    TextView textViewTitle;
    LinearLayout linearLayoutOrderId;
    TextView textViewHeaderId;
    TextView textViewValueId;
    TextView textViewHeaderDate;
    TextView textViewValueDate;
    TextView textViewHeaderStatus;
    OrderStatusView orderStatusView;
    TextView textViewHeaderEndDate;
    TextView textViewValueEndDate;
    ImageView imageViewContentIcon;
    TextView textViewContentTitle;
    TextView textViewContentInfo;
    TextView textViewPriceCount;
    ImageView imageViewReviewState;
    TextView textViewReviewState;
    View linearLayoutReviewState;
    LinearLayout linearLayoutTrackNumber;
    TextView textViewTrackNumberValue;
    Button buttonCreateReview;
    Button buttonCreateDiscussion;
    Button buttonTrackOrder;
    LinearLayout linearLayoutActionsContainer;
    LabeledImageView imageViewDiscountImage;
    View viewShopContainer;
    View layoutProductContainer;
    View protectionSeparator;
    ProtectionView protectionView;
    View viewCod;

    /**
     * Day and month name in the device locale, with no year. It formats the two date strings
     * handed to the review entity.
     */
    private final SimpleDateFormat dayMonthFormat = new SimpleDateFormat("d MMMM", Locale.getDefault());
    /**
     * Field initializers run after super(itemView) has set itemView, and in declaration order, so
     * this text already exists when dateTimeFormat below embeds it.
     */
    private String timeAtText = itemView.getContext().getString(R.string.bonus_history_time_at);
    /**
     * The fetched text sits inside single quotes, so SimpleDateFormat prints it literally between
     * the day-month part and the 24-hour HH:mm time.
     */
    private final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("d MMMM '" + timeAtText + "' HH:mm", Locale.getDefault());

    /**
     * Receives every click from this card. It is also installed as the protection view's selection
     * listener.
     */
    private final OrderDetailsAdapter.OrderDetailsListener listener;

    public DetailsOrderViewHolder(View itemView, OrderDetailsAdapter.OrderDetailsListener listener) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    /**
     * The weight sum is 2 only when both the discussion and the review button are visible, and 1
     * otherwise. For example, review visible and discussion gone gives 1.
     */
    private void updateActionsWeight() {
        boolean discussionVisible = buttonCreateDiscussion.getVisibility() == VISIBLE;
        boolean reviewVisible = buttonCreateReview.getVisibility() == VISIBLE;
        float weight = discussionVisible && reviewVisible ? 2f : 1f;
        linearLayoutActionsContainer.setWeightSum(weight);
    }

    /**
     * Clears the status view through OrderStatusBinder. The next bind fills it again.
     */
    public void refreshOrderStatus(){
        OrderStatusBinder.clearStatusView(orderStatusView);
    }

    /**
     * Partial rebind hook. The base handling runs first. A payload equal to the Integer 0 then
     * re-applies only the protection block from the item's order, and any other payload adds
     * nothing here.
     */
    @Override
    public void bindPayload(Object payload, DetailsOrderItem orderItem) {
        super.bindPayload(payload, orderItem);

        if (payload instanceof Integer && (int) payload == 0) {
            OrderDetails order = orderItem.getOrder();
            bindProtection(order.getProtection(), order.getId());
        }
    }

    /**
     * Shows the track button and the tracking number row only for a non-empty tracking number;
     * TextUtils.isEmpty treats null and "" alike, so both hide them.
     */
    private void bindTracking(OrderDetails order) {
        if (!TextUtils.isEmpty(order.getTrackingNumber())) {
            // The track button passes the order id and tracking number to onContactClick, while
            // tapping the number row passes only the number to onEmailClick.
            buttonTrackOrder.setOnClickListener((v) ->
                listener.onContactClick(order.getId(), order.getTrackingNumber()));
            textViewTrackNumberValue.setText(order.getTrackingNumber());
            linearLayoutTrackNumber.setOnClickListener((v) -> listener.onEmailClick(order.getTrackingNumber()));

            buttonTrackOrder.setVisibility(VISIBLE);
            linearLayoutTrackNumber.setVisibility(VISIBLE);
        } else {
            buttonTrackOrder.setVisibility(GONE);
            linearLayoutTrackNumber.setVisibility(GONE);
        }
    }

    /**
     * Rebinds the whole card. The payment type, status and discussion are dereferenced and must be
     * non-null. The item list must hold at least one entry, and only index 0 is shown and used for
     * the review objects.
     */
    @Override
    public void bind(DetailsOrderItem orderItem) {
        OrderDetails order = orderItem.getOrder();

        // Shop info is checked when the tap happens, so a tap does nothing for an order without a
        // shop.
        viewShopContainer.setOnClickListener((v) -> {
            if (order.getShopInfo() != null) {
                listener.onLinkClick(order.getShopInfo().getId());
            }
        });

        // An exact, case-sensitive match of the payment type against "cod" decides whether viewCod
        // is shown.
        boolean isCod = order.getPaymentType().equals("cod");
        viewCod.setVisibility(isCod ? VISIBLE : GONE);

        bindTracking(order);

        Context context = imageOrderHeader.getContext();

        // Only this first item drives the product section, the price, the ReviewDraft and the
        // ReviewEntity; any further items are not shown in this card.
        OrderItem mainItem = order.getItems().get(0);

        ReviewDraft.ReviewDraftBuilder reviewDraftBuilder = new ReviewDraft.ReviewDraftBuilder();
        reviewDraftBuilder.withProductId(mainItem.getProductId());
        reviewDraftBuilder.withSummary(mainItem.getProductVariantId());
        reviewDraftBuilder.withTitle(mainItem.getSingleItemPrice().getCurrency());
        reviewDraftBuilder.withPhotoUrl(mainItem.getImage());
        reviewDraftBuilder.withRecommended(isCod);
        // Built once per bind and captured by the product-area click handler below.
        ReviewDraft reviewDraft = reviewDraftBuilder.build();

        layoutProductContainer.setOnClickListener((v) -> listener.onItemClick(reviewDraft));

        ShopInfo shopInfo = order.getShopInfo();
        // Header icon and title are set only when shop info is present.
        if (shopInfo != null) {
            ImageLoader.loadRoundedAll(imageOrderHeader, shopInfo.getIcon(), 2);
            textViewTitle.setText(shopInfo.getTitle());
        }

        ImageLoader.loadRoundedAll(imageViewContentIcon, mainItem.getImage(), 2);

        // Items bought for points get an uppercased points label in the compact text style; for
        // all other items the labeled image is hidden.
        if (mainItem.getProductForPoints()) {
            imageViewDiscountImage.setVisibility(VISIBLE);
            imageViewDiscountImage.setLabel(itemView.getContext().getResources().getString(R.string.product_for_points).toUpperCase());
            imageViewDiscountImage.setLabelColor(R.color.dark_sky_blue);
            imageViewDiscountImage.useCompactTextStyle();
        } else {
            imageViewDiscountImage.setVisibility(GONE);
        }

        textViewContentTitle.setText(mainItem.getTitle());
        textViewContentTitle.setText(mainItem.getTitle());
        textViewContentInfo.setText(describeParameters(mainItem));

        // The single-item price, not the total, is formatted and inserted into the price template
        // string.
        String orderPrice = PriceFormatter.formatPrice(mainItem.getSingleItemPrice(), itemView.getContext());
        textViewPriceCount.setText(context.getString(R.string.order_details_price_value, orderPrice));

        textViewValueId.setText(order.getId());
        // Creation time goes through dateTimeFormat: day, month name, the localized connector
        // text, then hours and minutes.
        textViewValueDate.setText(dateTimeFormat.format(order.getCreatedAt()));
        // A tap first logs the copy-order-id analytics event with the id, then hands the same id
        // to onPhoneClick.
        linearLayoutOrderId.setOnClickListener(v -> {
            Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.ACTION_COPY_ORDER_ID, new Parameter("order_id", order.getId()));
            listener.onPhoneClick(order.getId());
        });

        // The text_body dimension comes in pixels and is converted to sp before it is set.
        // bindStatus then fills the view, and bindOrderStatus applies the status text color on top
        // of it.
        orderStatusView.setTextSize(UiUtils.pxToSp(context.getResources().getDimension(R.dimen.text_body)));
        OrderStatusBinder.bindStatus(orderStatusView, order.getStatus());
        bindOrderStatus(order);

        // Never null here: when the order has no usable delivery info, a window computed from the
        // creation time is used instead.
        DeliveryOption deliveryInfo = resolveDeliveryInfo(order.getDeliveryInfo(), order.getCreatedAt());

        // dateFrom is the earliest due date. dateTo prefers the order's due review date and falls
        // back to the latest due date only when that is absent.
        String dateFrom = dayMonthFormat.format(deliveryInfo.getDueDateMin());
        String dateTo = dayMonthFormat.format(order.getDueReviewDate() != null
            ? order.getDueReviewDate()
            : deliveryInfo.getDueDateMax());

        textViewValueEndDate.setText(DeliveryTextFormatter.formatDeliveryDateRange(context, deliveryInfo, true));

        // Collects the discussion data for the discussion button. Its created-at is the latest due
        // date of the resolved window, and its text is the order's status code.
        final ReviewInfo.ReviewInfoBuilder reviewInfoBuilder = new ReviewInfo.ReviewInfoBuilder();
        reviewInfoBuilder.withAttachments(order.getDiscussionReasonList());
        reviewInfoBuilder.withProduct(order.getDiscussion());
        reviewInfoBuilder.withReviewId(order.getId());
        reviewInfoBuilder.withCreatedAt(deliveryInfo.getDueDateMax());
        reviewInfoBuilder.withText(order.getStatus().getStatusCode());

        ReviewInfo reviewInfo = reviewInfoBuilder.build();
        // The discussion button hands the prebuilt ReviewInfo to onDeliveryAddressClick.
        buttonCreateDiscussion.setOnClickListener(v -> listener.onDeliveryAddressClick(reviewInfo));

        // Bundles the first item, the order id, the status and the two formatted date strings for
        // the review button.
        ReviewEntity.ReviewEntityBuilder reviewEntityBuilder = new ReviewEntity.ReviewEntityBuilder();
        reviewEntityBuilder.withProductId(mainItem.getProductId());
        reviewEntityBuilder.withProductTitle(mainItem.getTitle());
        reviewEntityBuilder.withProductImage(mainItem.getImage());
        reviewEntityBuilder.withProductTotalPrice(mainItem.getTotalPrice());
        reviewEntityBuilder.withOrderId(order.getId());
        reviewEntityBuilder.withDueReviewDate(dateTo);
        reviewEntityBuilder.withReview(mainItem.getReview());
        reviewEntityBuilder.withMayLeaveReview(mainItem.getMayLeaveReview());
        reviewEntityBuilder.withMinDate(dateFrom);
        reviewEntityBuilder.withOrderStatus(order.getStatus());
        reviewEntityBuilder.withPositiveStatus(mainItem.getPositiveStatusForReview());
        ReviewEntity reviewEntity = reviewEntityBuilder.build();

        buttonCreateReview.setOnClickListener((v) -> listener.onPurchaseClick(reviewEntity));

        // The review and discussion button visibilities must be settled before updateActionsWeight
        // reads them.
        bindReview(mainItem.getMayLeaveReview(), mainItem.getReview());
        bindDiscussion(order.getDiscussion(), order.getMayOpenDiscussion());
        updateActionsWeight();

        // Uses the same call as the payload path, so a full bind and a payload-0 refresh leave the
        // protection block in the same state.
        bindProtection(order.getProtection(), order.getId());
    }

    /**
     * The button shows when opening is allowed or a discussion already has a creation time. The
     * label checks the refund time first, so a discussion with both a refund and a creation time
     * shows the closed text.
     */
    private void bindDiscussion(Discussion discussion, boolean mayOpenDiscussion) {
        boolean mayBeSetDiscussionFlag = mayOpenDiscussion || discussion.getCreatedAt() != null;
        buttonCreateDiscussion.setVisibility(mayBeSetDiscussionFlag ? VISIBLE : GONE);

        if (discussion.getRefundAt() != null){
            buttonCreateDiscussion.setText(R.string.order_details_dispute_is_closed);

        } else if (discussion.getCreatedAt() != null){
            buttonCreateDiscussion.setText(R.string.dispute_is_open);
        }else {
            buttonCreateDiscussion.setText(R.string.dispute_create_button);
        }

    }

    /**
     * Applies the status-dependent text color to the status view; bindStatus has already filled
     * it.
     */
    private void bindOrderStatus(OrderDetails orderItem) {
        OrderStatusBinder.applyTextColor(orderStatusView, orderItem.getStatus());
    }

    /**
     * Joins every value title of every parameter, in list order, with ", ". For example, a color
     * with [Red] and a size with [M, L] gives "Red, M, L". No parameters give an empty string.
     */
    private String describeParameters(OrderItem orderItem) {
        StringBuilder sbParams = new StringBuilder();
        for (ProductParameter parameter : orderItem.getParameters()) {
            for (ProductParameterValue value : parameter.getValues()) {
                // The separator is added only once the builder already holds text, so the result
                // never starts with a comma.
                if (!TextUtils.isEmpty(sbParams)) {
                    sbParams.append(", ");
                }

                sbParams.append(value.getTitle());
            }
        }

        return sbParams.toString();
    }

    /**
     * The state row shows only when a review exists. The button shows when a review may be left or
     * already exists, and its label switches between leaving a review and viewing your review.
     */
    private void bindReview(boolean mayLeaveReview, Review review) {
        boolean reviewCreated = review != null;
        linearLayoutReviewState.setVisibility(reviewCreated ? VISIBLE : GONE);
        boolean mayOperateReview = mayLeaveReview || reviewCreated;
        buttonCreateReview.setVisibility(mayOperateReview ? VISIBLE : GONE);
        buttonCreateReview.setText(reviewCreated ? R.string.order_details_your_review : R.string.order_details_leave_review);

        if (reviewCreated) {
            Context context = linearLayoutReviewState.getContext();
            // A moderated review gets the done text and icon; any other existing review gets the
            // in-progress pair.
            if (review.getModerated()) {
                textViewReviewState.setText(R.string.order_details_review_moderated);
                imageViewReviewState.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_moderation_done));
            } else {
                textViewReviewState.setText(R.string.order_details_review_moderating);
                imageViewReviewState.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_moderation_progress));
            }
        }
    }

    // Falls back to a window of 7 to 45 days after order creation when no due date is known
    private DeliveryOption resolveDeliveryInfo(DeliveryOption deliveryInfo, Date createdAt) {
        DeliveryOption result;

        // Server data is used whenever it carries a minimum due date.
        if (deliveryInfo != null && deliveryInfo.getDueDateMin() != null) {
            result = deliveryInfo;
        } else {
            // Both bounds are counted from the creation time in Joda's default time zone and cut
            // back to midnight. For example, created at 15:30 on day D gives day D+7 at 00:00 and
            // day D+45 at 00:00.
            org.joda.time.DateTime dueMin = new org.joda.time.DateTime(createdAt).plusDays(7).withTimeAtStartOfDay();
            org.joda.time.DateTime dueMax = new org.joda.time.DateTime(createdAt).plusDays(45).withTimeAtStartOfDay();

            result = new DeliveryOption(dueMin.toDate(), dueMax.toDate());
        }

        return result;
    }

    /**
     * A null protection hides both the separator and the protection view. Otherwise the listener
     * is set before the data.
     */
    private void bindProtection(Protection protectionInfo, String orderId) {
        boolean protectionVisible = protectionInfo != null;
        protectionSeparator.setVisibility(protectionVisible ? VISIBLE : GONE);
        protectionView.setVisibility(protectionVisible ? VISIBLE : GONE);
        if (protectionVisible) {
            protectionView.setUserSelectionListener(listener);
            protectionView.setProtectionData(new ProtectionData(protectionInfo, orderId));
        }
    }
}
