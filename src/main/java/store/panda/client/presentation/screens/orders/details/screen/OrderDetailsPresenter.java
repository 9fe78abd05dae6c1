/*
 * Drives the order details screen by requesting order data from OrderRequests, turning it into
 * display rows with OrderItemsMapper, and sending results and errors to the attached
 * OrderDetailsView. A full load goes in order: progress view, order details with analytics
 * recorded as a side effect, product rows, then a cached tracking fetch once the details stream
 * completes. The remaining methods choose which view method to call from fields of review
 * entities, review info, order details or drafts. observeCartState relays loaded and empty review
 * states from ReviewStateEmitter. All view updates go through getView() from the base class.
 */
package store.panda.client.presentation.screens.orders.details.screen;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

import store.panda.client.data.model.ActionStateInfo;
import store.panda.client.data.model.Discussion;
import store.panda.client.data.model.OrderDetails;
import store.panda.client.data.model.OrderStatus.StatusCode;
import store.panda.client.data.model.Review;
import store.panda.client.data.remote.misc.TrackingData;
import store.panda.client.analytics.Analytics;
import store.panda.client.analytics.Analytics.AnalyticsEventType;
import store.panda.client.analytics.params.CustomParams;
import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.analytics.params.Parameter;
import store.panda.client.mapper.OrderItemsMapper;
import store.panda.client.repository.OrderRequests;
import store.panda.client.repository.SessionCache;
import store.panda.client.form.ReviewDraft;
import store.panda.client.state.ReviewStateEmitter;
import store.panda.client.state.entity.ReviewEntity;
import store.panda.client.state.entity.ReviewInfo;
import store.panda.client.orders.details.model.DetailsItem;
import store.panda.client.presentation.base.BaseCachePresenter;
import store.panda.client.presentation.util.ApiErrorParser;

public class OrderDetailsPresenter extends BaseCachePresenter<OrderDetailsView> {

    /**
     * Source of the review states that observeCartState relays to the view.
     */
    private final ReviewStateEmitter cartRepository;
    private final OrderRequests orderRepository;
    /**
     * Converts an order response into a DetailsItem list; both loading paths use it.
     */
    private final OrderItemsMapper orderMapper;

    public OrderDetailsPresenter(final OrderItemsMapper orderMapper,
                                 final ReviewStateEmitter cartRepository,
                                 final OrderRequests orderRepository,
                                 final SessionCache sessionCache) {
        super(sessionCache);
        this.orderMapper = orderMapper;
        this.cartRepository = cartRepository;
        this.orderRepository = orderRepository;
    }

    /**
     * Called only from loadOrderDetails' onCompleted. The raw key joins "orders/track" and the
     * order id with no separator, so id 42 gives "orders/track42" before buildCacheKey processes
     * it.
     */
    private void loadTracking() {
        String orderId = getView().getOrderId();
        loadCached(orderRepository.getOrderStatus(orderId), buildCacheKey("orders/track" + orderId), new Subscriber<TrackingData>() {
            @Override
            public void onNext(final TrackingData trackingData) {
                getView().showTrackingInfo(trackingData);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(final Throwable e) {
                // errors are ignored
            }
        });
    }

    @Override
    protected void onDetach() {

    }

    /**
     * Calls exactly one view method, in priority order: an existing review wins, then a reviewable
     * order in a closed or delivered status goes to the snapshot, then any other reviewable order
     * shows details, and everything else shows the summary.
     */
    public void showOrder(ReviewEntity entity) {
        Review review = entity.getReview();
        if(review != null) {
            getView().showDeliveryInfo(review);
        } else if(entity.isMayLeaveReview()) {
            // If the status code resolves to null, the order falls through to showOrderDetails,
            // the same as an open status.
            StatusCode statusCode = StatusCode.resolveCode(entity.getOrderStatus().getStatusCode());
            if(statusCode != null && statusCode.isClosedOrDelivered()) {
                showSnapshot(entity);
            } else {
                getView().showOrderDetails(entity);
            }
        } else {
            getView().showOrderSummary(entity);
        }
    }

    /**
     * Unlike loadOrderDetails, this takes the order number from the caller, shows no progress
     * view, and reports a failure as a parsed message instead of the error view.
     */
    public void loadOrderItems(final String orderId) {
        subscribe(orderRepository.getOrderByNumber(orderId)
                        .map(orderMapper::buildOrderItems)
                , new Subscriber<List<DetailsItem>>() {
                    @Override
                    public void onNext(final List<DetailsItem> detailsItems) {
                        getView().showOrderProducts(detailsItems);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        getView().showErrorMessage(ApiErrorParser.parseError(e).getError());
                    }
                });
    }

    public void openScreen(final String screenName) {
        // Every screen opened from here carries the marker code "order_details".
        getView().openScreen(screenName, EventMarkers.withCode(new EventMarkers(), "order_details"));
    }

    void showErrorMessage(String message) {
        getView().showMessage(message);
    }

    public void observeCartState() {
        // Only LoadedState and EmptyState reach the view; a state of any other type is ignored.
        subscribe(cartRepository.getStates(), state -> {
            if (state instanceof ReviewStateEmitter.LoadedState) {
                getView().showStatusDetails(((ReviewStateEmitter.LoadedState) state).getEntity());
            } else if (state instanceof ReviewStateEmitter.EmptyState) {
                getView().showEmptyCart();
            }
        });
    }

    public void loadOrderDetails() {
        getView().showProgressView();
        subscribe(orderRepository.getOrderDetails(getView().getOrderId())
                    .doOnNext(orderDetails -> {
                        Analytics.trackEventWithData(AnalyticsEventType.TRANSITION_TO_ORDER_DETAILS, new CustomParams());
                        List<Parameter> parameters = new ArrayList<>();
                        parameters.add(new Parameter("order_id", orderDetails.getId()));
                        // product_id is taken from the first item only, and it is left out when
                        // the order has no items.
                        if(!orderDetails.getItems().isEmpty()) {
                            parameters.add(new Parameter("product_id", orderDetails.getItems().get(0).getProductId()));
                        }
                        if(orderDetails.getStatus() != null) {
                            parameters.add(new Parameter("delivery_status", orderDetails.getStatus().getStatusCode()));
                        }
                        // All delivery attributes are sent only when delivery info is present.
                        if(orderDetails.getDeliveryInfo() != null) {
                            String shippingName = orderDetails.getDeliveryInfo().getShippingName();
                            // falls back to the delivery title when there is no shipping name
                            String deliveryType = shippingName == null ? orderDetails.getDeliveryInfo().getTitle() : shippingName;
                            if(deliveryType != null) {
                                parameters.add(new Parameter("delivery_type", deliveryType));
                            }
                            parameters.add(new Parameter("delivery_price",
                                    String.valueOf(orderDetails.getDeliveryInfo().getPrice().getPrice())
                            ));
                            parameters.add(new Parameter("currency",
                                    orderDetails.getDeliveryInfo().getPrice().getCurrency()
                            ));
                            // Day counts are sent as text through String.valueOf, so 3 and 7 go
                            // out as "3" and "7".
                            parameters.add(new Parameter("delivery_time_min",
                                    String.valueOf(orderDetails.getDeliveryInfo().getDaysCountMin())
                            ));
                            parameters.add(new Parameter("delivery_time_max",
                                    String.valueOf(orderDetails.getDeliveryInfo().getDaysCountMax())
                            ));
                        }
                        Analytics.trackEventWithAttributeList(AnalyticsEventType.TRANSITION_TO_ORDER_DETAILS, parameters);
                    })
                    .map(orderMapper::buildOrderItems)
                , new Subscriber<List<DetailsItem>>() {
            @Override
            public void onNext(List<DetailsItem> detailsItems) {
                getView().showOrderProducts(detailsItems);
            }

            // Tracking is requested only after the details stream completes; an error skips it.
            @Override
            public void onCompleted() {
                loadTracking();
            }

            @Override
            public void onError(Throwable e) {
                getView().showErrorView();
                ApiErrorParser.parseError(e);
            }
        });
    }

    public void closeScreen() {
        getView().finish();
    }

    public void onReloadClicked() {
        // This only switches the view to its retry state; it does not start a new load.
        getView().showRetryView();
    }

    public void handleTrackingResult(String title, String url) {
        // TextUtils.isEmpty treats a null url and an empty url alike, so both show no tracking.
        // The title is shown only when a url exists.
        if (!TextUtils.isEmpty(url)) {
            getView().showTrackingNumber(title);
        } else {
            getView().showNoTracking();
        }
    }

    /**
     * Returns true as soon as one attachment has the state "enabled". A null or empty attachment
     * list gives false, and equals is called on the literal, so an attachment with a null state is
     * simply skipped.
     */
    private boolean hasEnabledItems(final ReviewInfo reviewInfo) {
        final List<ActionStateInfo> attachments = reviewInfo.getAttachments();
        if (attachments == null) {
            return false;
        }
        for (ActionStateInfo item : attachments) {
            if ("enabled".equals(item.getState())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Emits the same entity again after a 500 ms delay and then passes it to showSnapshot, so the
     * snapshot appears half a second after this call.
     */
    public void observeOrderChanges(final ReviewEntity info) {
        subscribe(
                Observable.just(info)
                    .delay(500, TimeUnit.MILLISECONDS)
                , this::showSnapshot
        );
    }

    public void showOrderStatus(final ReviewInfo reviewInfo) {
        // The product is dereferenced without a check, so reviewInfo must carry one. A creation
        // date on the product wins; otherwise any enabled attachment shows the status, and if
        // there is none the empty status is shown.
        final Discussion product = reviewInfo.getProduct();
        if (product.getCreatedAt() != null) {
            getView().showOrderInfo(product);
        } else if (hasEnabledItems(reviewInfo)) {
            getView().showOrderStatus(reviewInfo);
        } else {
            getView().showEmptyStatus();
        }
    }

    public void showProductDescription(OrderDetails order) {
        // Only the first item's description counts. A null order, an order with no items, or a
        // null or empty description leaves the view untouched.
        if(order != null
                && !order.getItems().isEmpty()) {
            String description = order.getItems().get(0).getDescription();
            if(description != null
                    && !description.isEmpty()) {
                getView().showProductDescription();
            }
        }
    }

    public void openProductScreen(ReviewDraft item) {
        // A null or empty product id shows the invalid-input message instead of navigating.
        if (TextUtils.isEmpty(item.getProductId())) {
            getView().showInvalidInput();
        } else {
            EventMarkers eventMarkers = new EventMarkers();
            eventMarkers.setCode("order_details");
            getView().openProductScreen(item, eventMarkers);
        }
    }

    public void showOrderDetails(OrderDetails details) {
        // Null details are ignored.
        if(details != null) {
            getView().showOrderSnapshot(details);
        }
    }

    /**
     * Shared by showOrder and observeOrderChanges.
     */
    public void showSnapshot(ReviewEntity entity) {
        getView().showOrder(entity);
    }

    public void showNotice(String text) {
        getView().showNoticeText(text);
    }
}
