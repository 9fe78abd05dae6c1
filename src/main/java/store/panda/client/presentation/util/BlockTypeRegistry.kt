/*
 * Builds three polymorphic Gson adapter factories, each choosing a concrete class from the string
 * value of one JSON field: home-screen blocks by "type", notifications by "targetScreen", and
 * discussion input content by "type". All subtypes are registered once in the initializer, so each
 * factory is complete as soon as the object exists and nothing changes afterwards. Each factory
 * gets the base type, a second class and the field name. The labels must match the JSON values
 * exactly, while class names need not resemble them.
 */
package store.panda.client.presentation.util

import store.panda.client.data.model.AlternateStoreNotification
import store.panda.client.data.model.BannerList
import store.panda.client.data.model.BaseModel
import store.panda.client.data.model.CategoryNotification
import store.panda.client.data.model.ContentInboxNotification
import store.panda.client.data.model.ContentNotification
import store.panda.client.data.model.DataList
import store.panda.client.data.model.DiscountList
import store.panda.client.data.model.InboxNotification
import store.panda.client.data.model.Insertion
import store.panda.client.data.model.LandingDataList
import store.panda.client.data.model.MessageNotification
import store.panda.client.data.model.ModelList
import store.panda.client.data.model.NotificationItem
import store.panda.client.data.model.NotificationModel
import store.panda.client.data.model.Notification
import store.panda.client.data.model.NotificationsResponse
import store.panda.client.data.model.ObjectList
import store.panda.client.data.model.OrdersResponse
import store.panda.client.data.model.ProductItemList
import store.panda.client.data.model.ProductList
import store.panda.client.data.model.ProductPage
import store.panda.client.data.model.ProductReviewResponse
import store.panda.client.data.model.ProductsResponse
import store.panda.client.data.model.PurchaseHistoryPage
import store.panda.client.data.model.RedirectBannerList
import store.panda.client.data.model.RedirectLinkNotification
import store.panda.client.data.model.ResultList
import store.panda.client.data.model.ResultPage
import store.panda.client.data.model.StoreNotification
import store.panda.client.data.model.TopProductList
import store.panda.client.data.remote.RuntimeTypeAdapterFactory
import store.panda.client.data.remote.misc.DiscussionSolution
import store.panda.client.data.remote.misc.MessageInputContent
import store.panda.client.data.remote.misc.DiscussionInput
import store.panda.client.data.remote.misc.TypedInputContent

class BlockTypeRegistry {

    /**
     * Factory for home feed blocks (Insertion); ObjectList is the second class passed to of() next
     * to the base type.
     */
    val homeBlockAdapter: RuntimeTypeAdapterFactory<Insertion<*>>
    val targetScreenAdapter: RuntimeTypeAdapterFactory<Notification<out BaseModel?>>
    /**
     * Factory for discussion input content, keyed on "type" like homeBlockAdapter but with its own
     * separate set of labels.
     */
    val messageAdapter: RuntimeTypeAdapterFactory<TypedInputContent<out DiscussionSolution>>

    init {
        homeBlockAdapter = RuntimeTypeAdapterFactory.of<Insertion<*>>(Insertion::class.java, ObjectList::class.java, "type")
        with(homeBlockAdapter) {
            registerSubtype(ProductPage::class.java, "product")
            registerSubtype(BannerList::class.java, "banner")
            // Labels and classes are paired only by each call, not by naming:
            // "advert_banner_manual" yields NotificationsResponse, and "product_of_a_day" yields
            // OrdersResponse. Changing a label string changes which JSON value is matched.
            registerSubtype(NotificationsResponse::class.java, "advert_banner_manual")
            registerSubtype(ModelList::class.java, "advert_banner_auto")
            registerSubtype(ProductItemList::class.java, "discount_products_banner")
            registerSubtype(DiscountList::class.java, "discount_info")
            registerSubtype(OrdersResponse::class.java, "product_of_a_day")
            registerSubtype(ProductsResponse::class.java, "product_of_an_hour")
            registerSubtype(PurchaseHistoryPage::class.java, "best_products_for_points")
            registerSubtype(TopProductList::class.java, "best_shops")
            registerSubtype(ResultPage::class.java, "fast_delivery")
            registerSubtype(ResultList::class.java, "best_brands")
            registerSubtype(ProductList::class.java, "brand")
            registerSubtype(ProductReviewResponse::class.java, "review")
            registerSubtype(DataList::class.java, "best_offers")
            registerSubtype(LandingDataList::class.java, "landing")
            registerSubtype(RedirectBannerList::class.java, "advert_banner_redirect")
        }

        // A label can appear in more than one factory, as "product" does here and in
        // homeBlockAdapter, since each factory reads its own field for its own base type.
        targetScreenAdapter = RuntimeTypeAdapterFactory.of(Notification::class.java, MessageNotification::class.java, "targetScreen")
        with(targetScreenAdapter) {
            registerSubtype(InboxNotification::class.java, "order")
            registerSubtype(ContentNotification::class.java, "product")
            registerSubtype(AlternateStoreNotification::class.java, "shop")
            registerSubtype(CategoryNotification::class.java, "category")
            registerSubtype(StoreNotification::class.java, "promocode")
            registerSubtype(NotificationItem::class.java, "main")
            registerSubtype(NotificationModel::class.java, "favorite")
            // Nine insertion* labels all map to ContentInboxNotification, so the resulting class
            // alone does not tell which of these screens was targeted.
            registerSubtype(ContentInboxNotification::class.java, "insertionProductOfAnHour")
            registerSubtype(ContentInboxNotification::class.java, "insertionProductOfADay")
            registerSubtype(ContentInboxNotification::class.java, "insertionTopProductsForPoints")
            registerSubtype(ContentInboxNotification::class.java, "insertionFastDelivery")
            registerSubtype(ContentInboxNotification::class.java, "insertionBestOffers")
            registerSubtype(ContentInboxNotification::class.java, "insertionBanner")
            registerSubtype(ContentInboxNotification::class.java, "insertionAdvertBannerManual")
            registerSubtype(ContentInboxNotification::class.java, "insertionAdvertBannerAuto")
            registerSubtype(ContentInboxNotification::class.java, "insertionDiscountProductsBanner")
            registerSubtype(RedirectLinkNotification::class.java, "redirectLink")
        }

        // MessageInputContent is both the second class passed to of() and the subtype for
        // "message"; "text" yields DiscussionInput.
        messageAdapter = RuntimeTypeAdapterFactory.of(TypedInputContent::class.java,
                MessageInputContent::class.java, "type")
        with(messageAdapter) {
            registerSubtype(MessageInputContent::class.java, "message")
            registerSubtype(DiscussionInput::class.java, "text")
        }
    }

}
