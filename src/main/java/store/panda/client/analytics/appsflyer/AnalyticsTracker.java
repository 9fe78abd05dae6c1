/*
 * Builds analytics parameters for category, shop, product, order, banner and product-list events,
 * then either sends them at once through the static Analytics calls or queues them per category.
 * Every tracking method ends in dispatchEvent, which compares the event's context id with
 * currentCategoryId and stores a non-immediate event for another category as a PendingEvent or
 * PendingListEvent under that id. flushPending, which trackCategoryView calls, switches the
 * current category and replays that category's queue in order. The queue map and the current id
 * are instance state shared by all tracking methods.
 */
package store.panda.client.analytics.appsflyer;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import store.panda.client.analytics.Analytics;
import store.panda.client.analytics.Analytics.AnalyticsEventType;
import store.panda.client.analytics.params.CustomParams;
import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.analytics.params.Parameter;
import store.panda.client.data.model.BannerInfo;
import store.panda.client.data.model.BannerItem;
import store.panda.client.data.model.CartProduct;
import store.panda.client.data.model.Category;
import store.panda.client.data.model.Order;
import store.panda.client.data.model.ProductSummary;
import store.panda.client.data.model.PromoBannerItem;
import store.panda.client.data.model.RedirectBannerItem;
import store.panda.client.data.model.Shop;

public class AnalyticsTracker {

    /**
     * Used only by trackAfListView, to turn a product list into AppsFlyer list parameters.
     */
    private final AppsFlyerParamsBuilder analyticsSender;
    /**
     * Supplies the price parameter for trackProductImpression.
     */
    private final ProductPriceHelper requestFactory;

    /**
     * Null until the first flushPending; while it is null or empty, dispatchEvent never defers, so
     * every event is sent at once.
     */
    private String currentCategoryId;
    /**
     * Maps a context id to its queued actions in arrival order; a HashMap accepts a null key, so
     * events whose context id is null are queued under null.
     */
    private Map<String, List<PendingAction>> pendingActions = new HashMap<>();

    public AnalyticsTracker(AppsFlyerParamsBuilder analyticsSender, ProductPriceHelper requestFactory) {
        this.analyticsSender = analyticsSender;
        this.requestFactory = requestFactory;
    }

    /**
     * Sends the tab transition first and flushes after it, so the transition reaches Analytics
     * before any replayed events of the same category.
     */
    public void trackCategoryView(Category category, String screenQid) {
        Analytics.trackEventWithAttributes(AnalyticsEventType.TRANSITION_TO_TAB,
                new Parameter("source", screenQid),
                new Parameter("category_id", category.getId())
        );

        flushPending(category.getId());
    }

    /**
     * Makes categoryId current and replays everything queued for it, in queue order, straight to
     * Analytics. Queues for other categories are left as they are.
     */
    public void flushPending(String categoryId) {
        // Set before the replay so that later dispatchEvent calls for this category go out
        // directly; the replay calls Analytics itself and never re-enters dispatchEvent, so
        // nothing is queued again.
        currentCategoryId = categoryId;

        if (pendingActions.containsKey(categoryId)) {
            List<PendingAction> actions = pendingActions.get(categoryId);

            for (PendingAction action : actions) {
                // Each kind is replayed through the same Analytics call that dispatchEvent uses
                // when it sends at once.
                if (action instanceof PendingEvent) {
                    PendingEvent event = (PendingEvent) action;
                    Analytics.trackEventWithAttributes(event.action(), event.params());
                } else if (action instanceof PendingListEvent) {
                    PendingListEvent event = (PendingListEvent) action;
                    Analytics.AnalyticsTrackers.trackAppsFlyerEvent(event.source, event.customParams.getAppsFlyerParams());
                }
            }

            // Removing the entry after the replay keeps a second flush of the same id from sending
            // these events twice.
            pendingActions.remove(categoryId);
        }
    }

    /**
     * The markers' product id serves as the context id; with null markers it is null, and while a
     * current category is set the event is queued under the null key.
     */
    public void trackShopInsertion(EventMarkers markers) {
        dispatchEvent(markers != null ? markers.getProductId() : null,
                AnalyticsEventType.SHOW_DISCOUNT_INFO_INSERTION, false, (CustomParams) null, false);
    }

    public void trackShopView(Shop shop, final EventMarkers markers) {
        final List<Parameter> params = new ArrayList<>();

        // With null markers the parameter list stays empty and the context id stays null.
        String categoryId = null;
        if (markers != null) {
            categoryId = markers.getProductId();

            // merchant_id is added only for a shop with a non-empty id; the other three parameters
            // are added even when their values are null.
            if (shop != null && !TextUtils.isEmpty(shop.getId())) {
                params.add(new Parameter("merchant_id", shop.getId()));
            }
            params.add(new Parameter("insertion_id", markers.getName()));
            params.add(new Parameter("source", markers.getCode()));
            params.add(new Parameter("category_id", categoryId));
        }

        sendOrDefer(categoryId, AnalyticsEventType.SHOP_VIEW, false, params);
    }

    public void trackProductView(CartProduct cartProduct, String additionalCategoryId) {
        List<Parameter> params = new ArrayList<>();
        params.add(new Parameter("source", additionalCategoryId));
        params.add(new Parameter("product_id", cartProduct.getProductId()));
        // A zero price leaves out both the price and the currency; otherwise the key is point for
        // products bought with points and money for the rest. A total of 0.0 sends only source,
        // product_id and insertion_id.
        if (cartProduct.getTotalPrice().getPrice() != 0.0f) {
            params.add(new Parameter(cartProduct.isProductForPoints() ? "point" : "money", String.valueOf(cartProduct.getTotalPrice().getPrice())));
            params.add(new Parameter("currency", cartProduct.getTotalPrice().getCurrency()));
        }
        String promoId = cartProduct.getPromoId();
        params.add(new Parameter("insertion_id", promoId));
        // Passed as immediate, so this event is always sent at once and the id given here only
        // fills the source parameter.
        sendOrDefer(additionalCategoryId, AnalyticsEventType.PRODUCT_VIEW, true, params);
    }

    public void trackProductImpression(ProductSummary product, boolean blurred, EventMarkers eventMarkers, boolean immediate) {
        final List<Parameter> params = new ArrayList<>();

        // Price, currency and product id are always sent; the marker-based parameters follow only
        // when eventMarkers is non-null.
        final Parameter productPriceParam = requestFactory.productPriceParam(product);
        final Parameter currency = new Parameter("currency", product.getCurrency());
        final Parameter productId = new Parameter("product_id", product.getId());

        params.add(productPriceParam);
        params.add(currency);
        params.add(productId);

        String categoryId = null;
        if (eventMarkers != null) {
            categoryId = eventMarkers.getProductId();

            params.add(new Parameter("qid", eventMarkers.getScreen()));
            params.add(new Parameter("source", eventMarkers.getCode()));
            params.add(new Parameter("insertion_id", eventMarkers.getName()));
            params.add(new Parameter("merchant_id", eventMarkers.getBrand()));
            params.add(new Parameter("promo_id", eventMarkers.getVariant()));
            params.add(new Parameter("time_left", eventMarkers.getSection()));
            params.add(new Parameter("position", eventMarkers.getAction()));
            params.add(new Parameter("discount", String.valueOf(product.getDiscount())));
            params.add(new Parameter("is_blurred", String.valueOf(blurred)));

            // category_id is sent only when the source code is exactly "category", and it carries
            // the same id that serves as the context id.
            if ("category".equals(eventMarkers.getCode())) {
                params.add(new Parameter("category_id", eventMarkers.getProductId()));
            }
        }

        // The caller's immediate flag decides whether a non-current category can defer this
        // impression.
        sendOrDefer(categoryId, AnalyticsEventType.PRODUCT_VIEW, immediate, params);
    }

    public void trackAfListView(List<ProductSummary> products, String qid) {
        // qid is the context id here. This is the only caller that takes the list-event path, so a
        // deferred call is stored as a PendingListEvent rather than as a Parameter array.
        dispatchEvent(qid, AnalyticsEventType.AF_LIST_VIEW, false,
                new CustomParams(analyticsSender.buildProductsListParams(products)), true);
    }

    /**
     * Sends a plain event to dispatchEvent: no CustomParams, not a list event, and the list copied
     * into an array for the varargs.
     */
    private void sendOrDefer(String contextId, AnalyticsEventType event, boolean immediate, List<Parameter> params) {
        dispatchEvent(contextId, event, immediate, (CustomParams) null, false, params.toArray(new Parameter[params.size()]));
    }

    public void trackOrderView(Order order, String qid) {
        // qid is the context id. The amount key is points when the sum's currency is the literal
        // POINT and sum otherwise.
        dispatchEvent(qid, AnalyticsEventType.ACTION_ORDER_VIEW, false, (CustomParams) null, false,
                new Parameter("order_id", String.valueOf(order.getId())),
                new Parameter("numberOfItems", String.valueOf(order.getTotals().getNumberOfItems())),
                new Parameter(order.getTotals().getSum().getCurrency().equals("POINT") ? "points" : "sum", String.valueOf(order.getTotals().getSum().getPrice())),
                new Parameter("currency", order.getTotals().getSum().getCurrency()),
                new Parameter("delivery_status", order.getStatus().getStatusCode()));
    }

    public void trackBannerShown(BannerInfo info) {
        final List<Parameter> params = new ArrayList<>();

        // The banner markers are read three times; their product id becomes the context id.
        params.add(new Parameter("qid", info.getBannerMarkers().getScreen()));
        params.add(new Parameter("source", info.getBannerMarkers().getCode()));

        // The three type checks are separate ifs, not an else chain, so every check that matches
        // adds its own type parameter.
        if (info instanceof PromoBannerItem) {
            PromoBannerItem banner = ((PromoBannerItem) info);
            params.add(new Parameter("insertion_id", banner.getPromoId()));
            params.add(new Parameter("type", banner.getInsertionMetaData().getType()));
        }

        if (info instanceof BannerItem) {
            params.add(new Parameter("type", "landing"));
        }

        if (info instanceof RedirectBannerItem) {
            params.add(new Parameter("type", "advert_banner_redirect"));
        }

        // The banner title is what goes out as banner_id.
        params.add(new Parameter("banner_id", info.getTitle()));
        sendOrDefer(info.getBannerMarkers().getProductId(), AnalyticsEventType.ACTION_SHOW_BANNER, false, params);
    }

    // Events for a category other than the current one are queued until that category is shown.
    private void dispatchEvent(String contextId, final AnalyticsEventType event, boolean immediate,
                               CustomParams customParams, boolean isListEvent, final Parameter... params) {
        List<PendingAction> categoryActions;

        // Defers only when all three hold: the event is not immediate, a current category is set,
        // and the context id differs. With current id 12, a non-immediate event for 7 is queued
        // under 7 until flushPending(7); the same event for 12, or any immediate event, is sent
        // now.
        if (!immediate && !TextUtils.isEmpty(currentCategoryId) && !TextUtils.equals(currentCategoryId, contextId)) {
            // Reuses an existing queue so events keep their arrival order; the put below simply
            // re-stores the list when it was already there.
            if (pendingActions.containsKey(contextId)) {
                categoryActions = pendingActions.get(contextId);
            } else {
                categoryActions = new ArrayList<>();
            }

            if (isListEvent) {
                categoryActions.add(new PendingListEvent(event.getValue(), customParams));
            } else {
                categoryActions.add(new PendingEvent(event, params));
            }

            pendingActions.put(contextId, categoryActions);
        } else {
            // The list path reads the AppsFlyer params from customParams, so list events need a
            // non-null customParams.
            if (isListEvent) {
                Analytics.AnalyticsTrackers.trackAppsFlyerEvent(event.getValue(), customParams.getAppsFlyerParams());
            } else {
                Analytics.trackEventWithAttributes(event, params);
            }
        }
    }

    /**
     * Marker type for queue entries; flushPending tells the two kinds apart with instanceof.
     */
    private interface PendingAction {
    }

    /**
     * Holds a list event as the event's string value plus its CustomParams, which is what
     * trackAppsFlyerEvent takes on replay.
     */
    private static class PendingListEvent implements PendingAction {
        private String source;
        private CustomParams customParams;

        PendingListEvent(String source, CustomParams customParams) {
            this.source = source;
            this.customParams = customParams;
        }
    }

    /**
     * Holds a plain event type with its parameter array, replayed through
     * trackEventWithAttributes.
     */
    private static class PendingEvent implements PendingAction {
        private AnalyticsEventType action;
        private Parameter[] params;

        PendingEvent(AnalyticsEventType action, Parameter... params) {
            this.action = action;
            this.params = params;
        }

        AnalyticsEventType action() {
            return action;
        }

        Parameter[] params() {
            return params;
        }
    }
}
