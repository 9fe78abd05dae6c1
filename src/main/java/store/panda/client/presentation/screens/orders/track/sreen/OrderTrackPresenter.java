/*
 * Drives the order tracking screen: it either shows track data it was handed or fetches it, and
 * pushes header, progress, details and error states to OrderTrackView. Fetching goes through
 * BaseCachePresenter.loadCached with a key derived from the order id. Each shown result is also
 * reported to OrderTrackingAnalytics.
 */
package store.panda.client.presentation.screens.orders.track.sreen;

import rx.Subscriber;

import store.panda.client.analytics.appsflyer.OrderTrackingAnalytics;
import store.panda.client.data.model.PostOffice;
import store.panda.client.data.remote.misc.TrackingData;
import store.panda.client.presentation.base.BaseCachePresenter;
import store.panda.client.repository.OrderRequests;
import store.panda.client.repository.SessionCache;

public class OrderTrackPresenter extends BaseCachePresenter<OrderTrackView> {

    private final OrderRequests orderRequests;
    private final OrderTrackingAnalytics orderTrackAnalytics;

    public OrderTrackPresenter(OrderRequests orderRequests,
                               SessionCache sessionCache,
                               OrderTrackingAnalytics orderTrackAnalytics) {
        super(sessionCache);
        this.orderRequests = orderRequests;
        this.orderTrackAnalytics = orderTrackAnalytics;
    }

    private void showHeader(TrackingData trackInfo, String orderId) {
        // The header is shown even without data, passing a null status so the view clears its
        // subtitle.
        getView().showOrderHeader(orderId, trackInfo != null ? trackInfo.getStatus() : null);
    }

    void showTrack(TrackingData trackInfo, String orderId) {
        showHeader(trackInfo, orderId);
        if (trackInfo != null) {
            orderTrackAnalytics.trackOrder(trackInfo, orderId);
            showDetails(trackInfo, orderId);
        } else {
            // No data was passed in, so the header shows the order id alone until loadTrack's
            // result fills it in.
            loadTrack(orderId);
        }
    }

    void loadTrack(final String orderId) {
        getView().showProgressView();
        // For order "42" the cache key is built from "orders/track42", with the id appended
        // directly and no separator.
        loadCached(orderRequests.getOrderStatus(orderId), buildCacheKey("orders/track" + orderId), new Subscriber<TrackingData>() {

            @Override
            public void onNext(TrackingData trackInfo) {
                orderTrackAnalytics.trackOrder(trackInfo, orderId);
                showHeader(trackInfo, orderId);
                showDetails(trackInfo, orderId);
            }

            @Override
            public void onError(Throwable e) {
                // A failure only switches the view to its error child; retry and pull-to-refresh
                // call loadTrack again.
                getView().showErrorView();
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    protected void onDetach() {

    }

    void showDetails(TrackingData trackInfo, String orderId) {
        getView().showTrackDetails(trackInfo, orderId);
    }

    void copyText(String text, String trackingNumber) {
        // The tracking number goes to analytics, while the displayed text is what gets copied.
        orderTrackAnalytics.copyTrackingNumber(trackingNumber);
        getView().copyText(text);
    }

    public void showPostOffice(PostOffice postOffice) {
        getView().showPostOffice(postOffice);
    }
}
