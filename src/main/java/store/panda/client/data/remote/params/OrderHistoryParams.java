/*
 * Collects a page limit, an offset and an order status through fluent setters, and build turns the
 * non-null ones into a new map of query parameters.
 */
package store.panda.client.data.remote.params;

import java.util.HashMap;
import java.util.Map;

import store.panda.client.presentation.screens.orders.order.pager.OrderStatus;

public class OrderHistoryParams extends QueryParams {

    private Integer limitValue;
    private Integer offsetValue;
    private OrderStatus orderHistoryType;

    public OrderHistoryParams limit(Integer limit) {
        limitValue = limit;
        return this;
    }

    public OrderHistoryParams offset(Integer offset) {
        offsetValue = offset;
        return this;
    }

    public OrderHistoryParams status(OrderStatus type) {
        orderHistoryType = type;
        return this;
    }
    @Override
    public Map<String, String> build() {
        Map<String, String> result = new HashMap<>();
        if (limitValue != null) result.put("limit", String.valueOf(limitValue));
        if (offsetValue != null) result.put("offset", String.valueOf(offsetValue));
        if (orderHistoryType != null) {
            // The status key holds whatever text OrderStatus.getValue returns, and with no status
            // set the key is left out entirely.
            result.put("status", orderHistoryType.getValue());
        }
        return result;
    }
}
