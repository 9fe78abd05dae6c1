package store.panda.client.repository;

import java.util.List;

import n.d_2;

import store.panda.client.data.model.Order;
import store.panda.client.data.model.OrderDetails;
import store.panda.client.data.model.Purchase;
import store.panda.client.data.remote.PandaApi;
import store.panda.client.data.remote.misc.ApiResponse;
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

    /**
     * Same request as getPurchases2, but returns the whole data object. params.build() runs on
     * every call.
     */
    public d_2<PurchasesResponse> placeOrder(OrderHistoryParams params) {
        return api.getOrders(params.build()).e(ApiResponse::getData);
    }

    public d_2<List<Purchase>> getPurchases2(OrderHistoryParams params) {
        return api.getOrders(params.build()).e(purchasesResponse -> purchasesResponse.getData().getPurchases());
    }

    /**
     * Calls the protection-prolong endpoint for the id and returns the order from its reply.
     */
    public d_2<Order> getOrderById(String id) {
        return api.prolongateProtection(id).e(orderResponse -> orderResponse.getData().getOrder());
    }

    /**
     * Same endpoint family, keyed by order number, and it yields order details.
     */
    public d_2<OrderDetails> getOrderByNumber(String number) {
        return api.prolongateOrderProtection(number).e(
                orderResponse -> orderResponse.getData().getOrder());
    }

    public d_2<TrackingData> getOrderStatus(String id) {
        return api.trackOrder(id).e(ApiResponse::getData);
    }

    /**
     * Sends the decline request for the numeric id.
     */
    public d_2<PlaceholderResponse> cancelOrder(long id) {
        return api.declineOrder(id).e(ApiResponse::getData);
    }

    /**
     * The argument goes to getOrder unchanged.
     */
    public d_2<OrderDetails> getOrderDetails(String userId) {
        return api.getOrder(userId).e(orderDetailsResponse -> orderDetailsResponse.getData().getOrder());
    }

    /**
     * Posts the refund params and returns the reply data.
     */
    public d_2<PlaceholderResponse> updateOrder(RefundPostParams params) {
        return api.refundOrder(params).e(ApiResponse::getData);
    }

    public d_2<OrderDetails> markDelivered(String number) {
        return api.markOrderDelivered(number).e(orderDetailsResponse -> orderDetailsResponse.getData().getOrder());
    }

    /**
     * The status is wrapped as the body of the change-address call for this order.
     */
    public d_2<PlaceholderResponse> rateOrder(String orderId, String status) {
        return api.changeOrderAddress(orderId, new ChangeAddressPostParams(status)).e(
                ApiResponse::getData);
    }
}
