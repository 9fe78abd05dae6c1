/*
 * Lists the calls OrderDetailsPresenter makes to render the order details screen: progress, error
 * and retry states, product rows, tracking, review and status panels, navigation and messages.
 * Every method returns void except getOrderId, which the presenter reads.
 */
package store.panda.client.presentation.screens.orders.details.screen;

import java.util.List;

import store.panda.client.data.model.Discussion;
import store.panda.client.data.model.OrderDetails;
import store.panda.client.data.model.Review;
import store.panda.client.data.remote.misc.TrackingData;
import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.form.ReviewDraft;
import store.panda.client.state.entity.ReviewEntity;
import store.panda.client.state.entity.ReviewInfo;
import store.panda.client.orders.details.model.DetailsItem;
import store.panda.client.presentation.base.MvpView;

public interface OrderDetailsView extends MvpView {

    /**
     * Receives the parsed API error text when loadOrderItems fails.
     */
    void showErrorMessage(String error);

    void showTrackingNumber(String title);

    void showProductDescription();

    void showEmptyStatus();

    void showRetryView();

    void openScreen(String screenName, EventMarkers eventMarkers);

    void showOrderInfo(Discussion product);

    void showTrackingInfo(TrackingData trackingData);

    void openProductScreen(ReviewDraft item, EventMarkers eventMarkers);

    void showOrderStatus(ReviewInfo reviewInfo);

    void showOrder(ReviewEntity info);

    void showOrderProducts(List<DetailsItem> orderItems);

    void showStatusDetails(ReviewInfo info);

    void showOrderSummary(ReviewEntity entity);

    void showOrderSnapshot(OrderDetails details);

    void showOrderDetails(ReviewEntity entity);

    void showDeliveryInfo(Review review);

    void showNoTracking();

    /**
     * Read by loadOrderDetails and loadTracking to build their requests, so it must return the id
     * before a load starts.
     */
    String getOrderId();

    void showErrorView();

    void showProgressView();

    void finish();

    void showInvalidInput();

    /**
     * Receives the text from the presenter's showErrorMessage, while showNoticeText receives the
     * text from showNotice.
     */
    void showMessage(String text);

    void showNoticeText(String text);

    void showEmptyCart();
}
