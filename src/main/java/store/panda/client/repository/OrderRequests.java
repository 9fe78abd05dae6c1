/*
 * Wraps order-related PandaApi calls as Observables, each mapping the response envelope to its
 * whole data payload or to one field of it. No state is kept between calls. Each method makes a
 * single request whose result or error passes straight to the subscriber. OrderHistoryParams is
 * turned into request values with build() at call time.
 */
package store.panda.client.repository;

import java.util.List;

import rx.Observable;

import store.panda.client.data.model.Order;
import store.panda.client.data.model.OrderDetails;
import store.panda.client.data.model.Purchase;
import store.panda.client.data.remote.PandaApi;
import store.panda.client.data.model.ApiResponse;
import store.panda.client.data.remote.misc.PlaceholderResponse;
import store.panda.client.data.remote.misc.PurchasesResponse;
import store.panda.client.data.remote.misc.TrackingData;
import store.panda.client.data.remote.params.OrderHistoryParams;
import store.panda.client.data.remote.params.RefundPostParams;
import store.panda.client.data.remote.body.ChangeAddressPostParams;

public class OrderRequests {

    private final PandaApi api;

    public OrderRequests(PandaApi api) {
        this.api = api;
    }

    public Observable<PurchasesResponse> placeOrder(OrderHistoryParams params) {
        // Emits the full PurchasesResponse from getOrders; getPurchases2 makes the same request
        // but keeps only the purchase list.
        return api.getOrders(params.build()).map(ApiResponse::getData);
    }

    public Observable<List<Purchase>> getPurchases2(OrderHistoryParams params) {
        return api.getOrders(params.build()).map(purchasesResponse -> purchasesResponse.getData().getPurchases());
    }

    public Observable<Order> getOrderById(String id) {
        // Passes the id to prolongateProtection and emits the Order from the reply.
        return api.prolongateProtection(id).map(orderResponse -> orderResponse.getData().getOrder());
    }

    public Observable<OrderDetails> getOrderByNumber(String number) {
        // Same pattern with prolongateOrderProtection, keyed by order number and emitting
        // OrderDetails.
        return api.prolongateOrderProtection(number).map(
                orderResponse -> orderResponse.getData().getOrder());
    }

    public Observable<TrackingData> getOrderStatus(String id) {
        return api.trackOrder(id).map(ApiResponse::getData);
    }

    public Observable<PlaceholderResponse> cancelOrder(long id) {
        // The id is a long here, while the other order calls take strings.
        return api.declineOrder(id).map(ApiResponse::getData);
    }

    public Observable<OrderDetails> getOrderDetails(String userId) {
        return api.getOrder(userId).map(orderDetailsResponse -> orderDetailsResponse.getData().getOrder());
    }

    public Observable<PlaceholderResponse> updateOrder(RefundPostParams params) {
        return api.refundOrder(params).map(ApiResponse::getData);
    }

    public Observable<OrderDetails> markDelivered(String number) {
        return api.markOrderDelivered(number).map(orderDetailsResponse -> orderDetailsResponse.getData().getOrder());
    }

    public Observable<PlaceholderResponse> rateOrder(String orderId, String status) {
        // The status string is wrapped in ChangeAddressPostParams and sent with the order id to
        // changeOrderAddress.
        return api.changeOrderAddress(orderId, new ChangeAddressPostParams(status)).map(
                ApiResponse::getData);
    }
}
