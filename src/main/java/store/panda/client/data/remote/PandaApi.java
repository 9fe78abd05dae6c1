/*
 * Declares the app's REST calls for Retrofit. Each method's annotation gives the HTTP verb and a
 * path resolved against the Retrofit instance's base URL. Its parameters become path segments,
 * query parameters, a converted body or multipart parts. Every method except three returns an
 * RxJava Observable of ApiResponse around a response type, and each subscription issues its own
 * request. The two convertUrl methods return a plain Call instead, and sendPushNotification uses
 * an absolute URL with a ResultWrapper response.
 */
package store.panda.client.data.remote;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;
import store.panda.client.analytics.dto.EventsRequestDto;
import store.panda.client.data.model.NewChatMessage;
import store.panda.client.data.model.HelpResponse;
import store.panda.client.data.model.HelpSearchResponse;
import store.panda.client.data.model.NotificationsData;
import store.panda.client.data.model.DiscussionChatMessage;
import store.panda.client.data.model.Achievements;
import store.panda.client.data.model.UserDiscountParams;
import store.panda.client.data.model.DiscussionResult;
import store.panda.client.data.model.UserDiscountResponse;
import store.panda.client.data.model.UserSettingsInfo;
import store.panda.client.data.model.ReviewsPage;
import store.panda.client.data.model.Placeholder;
import store.panda.client.data.model.SearchSuggestions;
import store.panda.client.data.model.ContentRatingAgreement;
import store.panda.client.data.model.Counters;
import store.panda.client.data.model.ItemCount;
import store.panda.client.data.model.promo.PromoBannersWrapper;
import store.panda.client.data.remote.misc.AddressesResponse;
import store.panda.client.data.remote.misc.BonusHistoryResponse;
import store.panda.client.data.remote.misc.BonusInfoResponse;
import store.panda.client.data.remote.misc.CartResponse;
import store.panda.client.data.remote.misc.SearchDashboardInfo;
import store.panda.client.data.remote.misc.CategoriesResponse;
import store.panda.client.data.remote.misc.CategoryHolder;
import store.panda.client.data.remote.misc.CountriesData;
import store.panda.client.data.remote.misc.DiscussionHolder;
import store.panda.client.data.remote.misc.DiscussionsResponse;
import store.panda.client.data.remote.misc.DocsData;
import store.panda.client.data.remote.misc.ErrorResponse;
import store.panda.client.data.remote.misc.FeaturedReviewsData;
import store.panda.client.data.remote.misc.FiltersResponse;
import store.panda.client.data.remote.misc.ShopHolder;
import store.panda.client.data.remote.misc.ShopsResponse;
import store.panda.client.data.remote.misc.ListResponse;
import store.panda.client.data.remote.misc.SplitData;
import store.panda.client.data.remote.misc.TrackingData;
import store.panda.client.data.remote.misc.AuthResponse;
import store.panda.client.data.remote.misc.ResultResponse;
import store.panda.client.data.model.ApiResponse;
import store.panda.client.data.remote.misc.PaymentLinkResponse;
import store.panda.client.data.remote.misc.PaymentLinkInfo;
import store.panda.client.data.remote.dataresponses.OrderResponse;
import store.panda.client.data.remote.dataresponses.ProlongationResponse;
import store.panda.client.data.remote.misc.CountersResponse;
import store.panda.client.data.remote.misc.PurchasesResponse;
import store.panda.client.data.remote.misc.EmptyResponse;
import store.panda.client.data.remote.misc.CreditCardsResponse;
import store.panda.client.data.remote.misc.ProductResponse;
import store.panda.client.data.remote.misc.DeliveryProfileResponse;
import store.panda.client.data.remote.misc.SizesResponse;
import store.panda.client.data.remote.misc.ResultWrapper;
import store.panda.client.data.remote.misc.WrapperResponse;
import store.panda.client.data.remote.dataresponses.MessagesResponse;
import store.panda.client.data.remote.misc.PlaceholderResponse;
import store.panda.client.data.remote.misc.ReviewResponse;
import store.panda.client.data.remote.misc.ReviewFiltersData;
import store.panda.client.data.remote.misc.ReviewInMainResponse;
import store.panda.client.data.remote.misc.ReviewsResponse;
import store.panda.client.data.remote.misc.FileUploadResponse;
import store.panda.client.data.remote.misc.HintsResponse;
import store.panda.client.data.remote.misc.ShopResponse;
import store.panda.client.data.remote.params.DeviceIdParams;
import store.panda.client.data.remote.params.LibverifyPhoneParams;
import store.panda.client.data.remote.params.PushPostParams;
import store.panda.client.data.remote.params.RefundPostParams;
import store.panda.client.data.remote.body.AddressBody;
import store.panda.client.data.remote.body.ChangeAddressPostParams;
import store.panda.client.data.remote.body.ChangeCartParams;
import store.panda.client.data.remote.body.ClaimBody;
import store.panda.client.data.remote.body.ContentRatingPostParams;
import store.panda.client.data.remote.body.DeliveryProfileBody;
import store.panda.client.data.remote.body.IdListBody;
import store.panda.client.data.remote.body.IdListRequestBody;
import store.panda.client.data.remote.body.LibverifyBody;
import store.panda.client.data.remote.body.NetworkBody;
import store.panda.client.data.remote.body.PaymentBody;
import store.panda.client.data.remote.body.MarkNotificationsParams;
import store.panda.client.data.remote.body.NotificationsParams;
import store.panda.client.data.remote.body.PhoneBody;
import store.panda.client.data.remote.body.ProductEventParams;
import store.panda.client.data.remote.body.ProductIdsBody;
import store.panda.client.data.remote.body.ProductReviewBody;
import store.panda.client.data.remote.body.PromocodeBody;
import store.panda.client.data.remote.body.EmailBody;
import store.panda.client.data.remote.body.RegistrationBody;
import store.panda.client.data.remote.body.SettingsPostParams;
import store.panda.client.data.remote.body.SocialAuthBody;
import store.panda.client.data.remote.body.UrlPathBody;

/**
 * Retrofit's create method builds a proxy that implements this interface. With an RxJava call
 * adapter, a non-2xx response on an Observable call reaches onError as an HttpException rather
 * than being emitted.
 */
public interface PandaApi {

    // user data
    @GET("v2/user/")
    Observable<ApiResponse<AuthResponse>> getUser();

    /**
     * The converter turns the body object into the request entity, and no query or path data is
     * sent.
     */
    @POST("v2/user/temp")
    Observable<ApiResponse<AuthResponse>> createTempUser(@Body DeviceIdParams params);

    /**
     * Sends multipart form data: the photo part plus one part per map entry, each named by its key
     * and typed by its RequestBody's own media type. It posts to the same path as
     * createUserAccount, which sends a single converted body instead.
     */
    @Multipart
    @POST("v2/user/")
    Observable<ApiResponse<AuthResponse>> registerUser(@Part MultipartBody.Part photo,
                                                @PartMap Map<String, RequestBody> fields);

    @POST("v2/user/")
    Observable<ApiResponse<AuthResponse>> createUserAccount(@Body SettingsPostParams params);

    /**
     * Uses the same multipart layout as registerUser, on the phone registration path.
     */
    @Multipart
    @POST("v2/user/registrationByPhone")
    Observable<ApiResponse<AuthResponse>> registerUserByPhone(@Part MultipartBody.Part photo,
                                                       @PartMap Map<String, RequestBody> fields);

    /**
     * Uses the v3 prefix while the other user calls except getAchievements use v2, so the version
     * is part of each literal path and must be changed per method.
     */
    @POST("v3/user/loginBySocialNetwork")
    Observable<ApiResponse<AuthResponse>> loginBySocialNetwork(@Body SocialAuthBody params);

    @POST("v2/user/loginByPhone")
    Observable<ApiResponse<AuthResponse>> loginByPhone(@Body LibverifyBody params);

    @PATCH("v2/user/changePhone")
    Observable<ApiResponse<PlaceholderResponse>> changePhone(@Body LibverifyPhoneParams params);

    @POST("v2/user/loginByEmail")
    Observable<ApiResponse<AuthResponse>> loginByEmail(@Body RegistrationBody params);

    @POST("v2/user/recovery")
    Observable<ApiResponse<Placeholder>> recoverAccount(@Body EmailBody params);

    @POST("v2/user/registerPushToken")
    Observable<ApiResponse<store.panda.client.data.remote.misc.VoidResponse>> registerPushToken(@Body PushPostParams body);

    /**
     * Uses the DELETE verb on the user path; deleteAccount below posts to a separate destroy path,
     * and the server sees these as two distinct requests.
     */
    @DELETE("v2/user/")
    Observable<ApiResponse<AuthResponse>> deleteUser();

    @POST("v2/user/creditCards")
    Observable<ApiResponse<PaymentLinkResponse>> addCreditCard();

    /**
     * Retrofit's DELETE annotation does not allow a Body parameter, so the generic HTTP annotation
     * with hasBody set sends the id list in a DELETE request. Delivery profiles, favourites and
     * cart products use the same pattern.
     */
    @HTTP(method = "DELETE", path = "v2/user/creditCards", hasBody = true)
    Observable<ApiResponse<CreditCardsResponse>> deleteCreditCard(@Body IdListRequestBody body);

    @GET("v2/user/creditCards")
    Observable<ApiResponse<CreditCardsResponse>> getCreditCards();

    /**
     * This PATCH and the POST below share a path and the AddressBody type, and differ only in
     * verb.
     */
    @PATCH("v2/user/deliveryProfiles")
    Observable<ApiResponse<DeliveryProfileResponse>> updateDeliveryProfiles(@Body AddressBody body);

    @POST("v2/user/deliveryProfiles")
    Observable<ApiResponse<DeliveryProfileResponse>> createDeliveryProfile(@Body AddressBody body);

    @HTTP(method = "DELETE", path = "v2/user/deliveryProfiles", hasBody = true)
    Observable<ApiResponse<AddressesResponse>> deleteDeliveryProfile(@Body IdListBody body);

    @GET("v2/user/deliveryProfiles")
    Observable<ApiResponse<AddressesResponse>> getDeliveryProfiles();

    /**
     * The boolean is written as true or false in the query string. This PATCH shares its path with
     * the GET in getUserCounters.
     */
    @PATCH("v2/user/counters")
    Observable<ApiResponse<AuthResponse>> markPersonalDataViewed(@Query("markPersonalDataAsViewed") boolean markPersonalDataAsViewed);

    /**
     * The badge key is percent-encoded and replaces the path placeholder. ApiResponse is left raw
     * here, so no payload type is declared for the converter.
     */
    @POST("v2/user/achievements/{badgeKey}")
    Observable<ApiResponse> unlockAchievement(@Path("badgeKey") String badgeKey);

    @POST("v2/user/destroy")
    Observable<ApiResponse<AuthResponse>> deleteAccount();

    @POST("v2/user/share")
    Observable<ApiResponse<ErrorResponse>> shareNetwork(@Body NetworkBody body);

    @POST("v2/user/discount")
    Observable<ApiResponse<UserDiscountResponse>> applyDiscount(@Body UserDiscountParams body);

    @POST("v2/user/registration/verifyLoginExisting")
    Observable<ApiResponse<PlaceholderResponse>> verifyExistingLogin(@Body PhoneBody body);

    @POST("v2/user/promocode")
    Observable<ApiResponse<ErrorResponse>> applyPromocode(@Body PromocodeBody body);

    @POST("v2/user/socialGroupInvite")
    Observable<ApiResponse<ErrorResponse>> inviteToSocialGroup(@Body NetworkBody body);

    @POST("v2/user/requestPersonalData")
    Observable<ApiResponse<AuthResponse>> requestPersonalData();

    @GET("v2/user/settings")
    Observable<ApiResponse<UserSettingsInfo>> getSettings();

    @PATCH("v2/user/settings/notifications")
    Observable<ApiResponse<UserSettingsInfo>> updateNotificationSettings(@Body NotificationsParams notificationsParams);

    @POST("v2/user/contentRatingAgreement")
    Observable<ApiResponse<ContentRatingAgreement>> acceptContentRatingAgreement(@Body ContentRatingPostParams contentRatingPostParams);

    @GET("v3/user/achievements/")
    Observable<ApiResponse<Achievements>> getAchievements();

    // banners
    @GET("v2/promos/")
    Observable<ApiResponse<PromoBannersWrapper>> getPromos();


    // favorites
    @HTTP(method = "DELETE", path = "v2/favourite/", hasBody = true)
    Observable<ApiResponse<PlaceholderResponse>> removeFavourite(@Body ProductEventParams productEventParams);

    /**
     * Adding uses POST on the same path that removeFavourite uses with DELETE; both send a
     * ProductEventParams body.
     */
    @POST("v2/favourite/")
    Observable<ApiResponse<PlaceholderResponse>> addFavourite(@Body ProductEventParams productEventParams);

    /**
     * With encoded set to true, Retrofit inserts keys and values as given without
     * percent-encoding, so callers must pre-encode any reserved characters. Every QueryMap in this
     * interface uses this setting.
     */
    @GET("v2/favourite/shops")
    Observable<ApiResponse<ShopsResponse>> getFavouriteShops(
            @QueryMap(encoded = true) Map<String, String> queries);

    /**
     * Favourite products use the v4 prefix and come wrapped in WrapperResponse, the same type that
     * getProducts and getBonusProducts return.
     */
    @GET("v4/favourite/products")
    Observable<ApiResponse<WrapperResponse>> getFavouriteProducts(
            @QueryMap(encoded = true) Map<String, String> queries);


    // help

    @GET("v2/info/help/")
    Observable<ApiResponse<HelpResponse>> getHelpPages();

    /**
     * The int id is converted to its decimal string for the path placeholder.
     */
    @GET("v2/info/help/{id}")
    Observable<ApiResponse<HelpResponse>> getHelpPage(@Path("id") int id);

    /**
     * Retrofit percent-encodes the query text because encoded is not set, and a null query omits
     * the parameter.
     */
    @GET("v2/info/help/search/")
    Observable<ApiResponse<HelpSearchResponse>> searchHelp(@Query("query") String query);

    /**
     * A null Boolean omits the usefull parameter entirely rather than sending false; the key is
     * sent exactly as written.
     */
    @POST("v2/info/feedback/{pageId}")
    Observable<ApiResponse<HelpResponse>> sendInfoFeedback(@Path("pageId") String pageId, @Query("usefull") Boolean usefull);


    // info
    @GET("v2/info/{infoPageId}/")
    Observable<ApiResponse<HelpResponse>> getInfoPage(@Path("infoPageId") String infoPageId);

    @GET("v2/info/statuses/")
    Observable<ApiResponse<HelpResponse>> getInfoStatuses();


    // main screen

    @GET("v3/main/")
    Observable<ApiResponse<CategoriesResponse>> getMainScreen();


    // products

    @GET("v4/products/{id}/similar")
    Observable<ApiResponse<ListResponse>> getSimilarProducts(@Path("id") String id,
                                                      @Query("currency") String currencyCode,
                                                      @Query("imageWidth") int imageWidth);

    /**
     * All listing parameters come from the pre-encoded query map, and the interface adds none of
     * its own.
     */
    @GET("v4/products/")
    Observable<ApiResponse<WrapperResponse>> getProducts(@QueryMap(encoded = true) Map<String, String> queries);

    @GET("v4/products/adverts/")
    Observable<ApiResponse<ResultResponse>> getAdverts(@QueryMap(encoded = true) Map<String, String> queries);

    /**
     * Combines a path id with the pre-encoded query map. Retrofit percent-encodes the id because
     * the Path annotation's encoded flag defaults to false.
     */
    @GET("v4/products/{id}")
    Observable<ApiResponse<ProductResponse>> getProduct(@Path("id") String id,
                                                 @QueryMap(encoded = true) Map<String, String> queries);

    /**
     * Sizes use the v2 product path while product details use v4.
     */
    @GET("v2/products/{id}/sizes")
    Observable<ApiResponse<SizesResponse>> getProductSizes(@Path("id") String id);

    @GET("v2/products/search/splitNumber")
    Observable<ApiResponse<SplitData>> getSplitNumberProducts();


    // search

    @GET("v2/search/hints")
    Observable<ApiResponse<HintsResponse>> getSearchHints(@Query(encoded = true, value = "query") String query,
                                                   @Query("type") String type);

    // cart

    @GET("v2/cart/")
    Observable<ApiResponse<CartResponse>> getCart();

    /**
     * This DELETE carries a body, so it uses the generic HTTP annotation. The updated cart comes
     * back as a CartResponse, as with getCart and updateCart.
     */
    @HTTP(method = "DELETE", path = "v2/cart/productsV2", hasBody = true)
    Observable<ApiResponse<CartResponse>> removeProductsFromCart(@Body ProductIdsBody body);

    @PATCH("v2/cart/")
    Observable<ApiResponse<CartResponse>> updateCart(@Body ChangeCartParams params);

    // orders

    @POST("v2/orders/changeAddress")
    Observable<ApiResponse<Placeholder>> changeAddresses(@Body DeliveryProfileBody params);

    /**
     * This PATCH has no body; the order id in the path alone identifies the order.
     */
    @PATCH("v2/orders/{orderId}/delivered")
    Observable<ApiResponse<OrderResponse>> markOrderDelivered(@Path("orderId") String orderId);

    /**
     * Sends the same PATCH as prolongateProtection further down; the two differ only in the
     * response type the converter parses into.
     */
    @PATCH("v2/orders/{orderId}/prolongateProtection")
    Observable<ApiResponse<OrderResponse>> prolongateOrderProtection(@Path("orderId") String orderId);

    @GET("v2/orders/")
    Observable<ApiResponse<PurchasesResponse>> getOrders(@QueryMap(encoded = true) Map<String, String> queries);

    @GET("v2/orders/{orderId}")
    Observable<ApiResponse<OrderResponse>> getOrder(@Path("orderId") String orderId);

    @GET("v2/orders/{orderId}/track")
    Observable<ApiResponse<TrackingData>> trackOrder(@Path("orderId") String orderId);

    /**
     * The long purchase id is converted to its string form for the path. This path and several
     * later ones use the singular order prefix, unlike the plural orders prefix above, so each
     * literal must match its endpoint exactly.
     */
    @PATCH("v2/order/decline/{purchaseId}")
    Observable<ApiResponse<PlaceholderResponse>> declineOrder(@Path("purchaseId") long purchaseId);

    /**
     * Here the purchase id is a String rather than declineOrder's long; in both cases it fills a
     * path placeholder.
     */
    @POST("v2/orders/{purchaseId}/changeAddress")
    Observable<ApiResponse<PlaceholderResponse>> changeOrderAddress(@Path("purchaseId") String purchaseId, @Body ChangeAddressPostParams params);

    @POST("v2/order/refund")
    Observable<ApiResponse<PlaceholderResponse>> refundOrder(@Body RefundPostParams params);

    @POST("v2/order/")
    Observable<ApiResponse<PaymentLinkInfo>> createOrder(@Body PaymentBody params);

    /**
     * Posts one EventsRequestDto body per call, and the response payload is a PlaceholderResponse.
     */
    @POST("v2/analytics/")
    Observable<ApiResponse<PlaceholderResponse>> sendAnalytics(@Body EventsRequestDto eventsRequestDto);


    // order discussion

    @POST("v3/order/discussion/{orderId}")
    Observable<ApiResponse<EmptyResponse>> createOrderDiscussion(
            @Path("orderId") String orderId, @Body ClaimBody params);

    /**
     * Lists discussions through the query map on the v2 path, while createOrderDiscussion posts on
     * a v3 discussion path.
     */
    @GET("v2/order/discussion")
    Observable<ApiResponse<DiscussionsResponse>> getOrderDiscussion(@QueryMap(encoded = true) Map<String, String> queries);

    /**
     * Returns the detail for one order id; its messages are read separately through
     * getOrderDiscussionMessages.
     */
    @GET("v2/order/discussion/{orderId}")
    Observable<ApiResponse<DiscussionHolder>> getOrderDiscussionDetails(
            @Path("orderId") String orderId);

    /**
     * Both ids fill separate path placeholders, and each is percent-encoded.
     */
    @POST("v2/order/discussion/{orderId}/solutions/{solutionId}")
    Observable<ApiResponse<DiscussionResult>> selectDiscussionSolution(
            @Path("orderId") String orderId, @Path("solutionId") String solutionId);

    /**
     * offset and limit are int primitives, so both are always present in the query string.
     */
    @GET("v2/order/discussion/{orderId}/messages")
    Observable<ApiResponse<MessagesResponse>> getOrderDiscussionMessages(
            @Path("orderId") String orderId,
            @Query("offset") int offset,
            @Query("limit") int limit);

    /**
     * Returns a Counters payload, while markNotificationsViewed returns the different
     * CountersResponse type.
     */
    @POST("v2/order/discussion/{orderId}/messages/markAsViewed")
    Observable<ApiResponse<Counters>> markMessagesViewed(@Path("orderId") String orderId);

    /**
     * The new message is the body, and the response parses into a single DiscussionChatMessage.
     */
    @POST("v2/order/discussion/{orderId}/messages/send")
    Observable<ApiResponse<DiscussionChatMessage>> sendOrderMessage(
            @Path("orderId") String orderId, @Body NewChatMessage params);


    // notifications

    @GET("v4/user/notification/history/{type}")
    Observable<ApiResponse<NotificationsData>> getNotificationHistory(
            @Path("type") String type,
            @QueryMap(encoded = true) Map<String, String> queries);

    /**
     * Reading the notification history uses v4, while marking as viewed uses v3.
     */
    @PATCH("v3/user/notification/history/markAsViewed")
    Observable<ApiResponse<CountersResponse>> markNotificationsViewed(@Body MarkNotificationsParams markNotificationsParams);

    /**
     * The full URL in the annotation makes Retrofit ignore the base URL for this call, and the
     * response is a ResultWrapper rather than the ApiResponse envelope. Retrofit percent-encodes
     * both query values.
     */
    @POST("http://push.example/push/send")
    Observable<ResultWrapper<Object>> sendPushNotification(@Query("message") String message,
                                                    @Query("pushToken") String pushToken);

    // reviews
    @POST("v2/reviews/{productId}")
    Observable<ApiResponse<ReviewResponse>> createReview(@Path("productId") String productId, @Body ProductReviewBody params);

    /**
     * Editing reuses the ProductReviewBody that creation sends, but keys the path by review id
     * instead of product id.
     */
    @POST("v2/reviews/{reviewId}/edit")
    Observable<ApiResponse<ReviewResponse>> editReview(@Path("reviewId") String reviewId, @Body ProductReviewBody params);

    /**
     * Like, dislike and report post with no body. Only the review id is sent, plus a reason query
     * for report, which is omitted when the reason is null.
     */
    @POST("v2/reviews/{reviewId}/like")
    Observable<ApiResponse<ReviewResponse>> likeReview(@Path("reviewId") String reviewId);

    @POST("v2/reviews/{reviewId}/dislike")
    Observable<ApiResponse<ReviewResponse>> dislikeReview(@Path("reviewId") String reviewId);

    @POST("v2/reviews/{reviewId}/report")
    Observable<ApiResponse<ReviewResponse>> reportReview(@Path("reviewId") String reviewId, @Query("reason") String reason);

    @GET("v2/reviews/filters/")
    Observable<ApiResponse<ReviewFiltersData>> getReviewFilters();

    /**
     * Product and shop review lists both return ReviewsResponse and take extra parameters through
     * the pre-encoded query map.
     */
    @GET("v2/reviews/{productId}")
    Observable<ApiResponse<ReviewsResponse>> getProductReviews(@Path("productId") String productId,
                                                        @QueryMap(encoded = true) Map<String, String> queries);

    @GET("v2/reviews/{productId}/featured")
    Observable<ApiResponse<FeaturedReviewsData>> getFeaturedReviews(@Path("productId") String productId);

    /**
     * The user's own reviews come back as ReviewsPage, a different type from the ReviewsResponse
     * of the product and shop lists.
     */
    @GET("v2/reviews/myV2")
    Observable<ApiResponse<ReviewsPage>> getMyReviews(@QueryMap(encoded = true) Map<String, String> queries);

    /**
     * This DELETE has no body: the review id goes in the query string, so the plain DELETE
     * annotation is enough.
     */
    @DELETE("v2/reviews/my")
    Observable<ApiResponse<PlaceholderResponse>> deleteMyReview(@Query("reviewId") String reviewId);

    @GET("v2/reviews/shop/{shopId}")
    Observable<ApiResponse<ReviewsResponse>> getShopReviews(@Path("shopId") String shopId,
                                                     @QueryMap(encoded = true) Map<String, String> queries);

    // image

    @Multipart
    @POST("v2/utils/uploadImage")
    Observable<ApiResponse<FileUploadResponse>> uploadImage(@Part MultipartBody.Part photo);

    // docs

    @GET("v2/utils/docs")
    Observable<ApiResponse<DocsData>> getDocs();

    // countries

    @GET("v3/utils/countries/")
    Observable<ApiResponse<CountriesData>> getCountries();

    // brands

    @GET("v2/categories/brands")
    Observable<ApiResponse<CategoriesResponse>> getBrands();

    // shops

    @GET("v2/shop/{shopId}")
    Observable<ApiResponse<ShopResponse>> getShop(@Path("shopId") String shopId);


    // bonus

    @GET("v2/bonus/products")
    Observable<ApiResponse<WrapperResponse>> getBonusProducts(@QueryMap(encoded = true) Map<String, String> queries);

    @GET("v2/bonus/info")
    Observable<ApiResponse<BonusInfoResponse>> getBonusInfo();

    @GET("v2/bonus/history")
    Observable<ApiResponse<BonusHistoryResponse>> getBonusHistory(
            @QueryMap(encoded = true) Map<String, String> queries);

    @GET("v2/bonus/needToShowReviewsDialog")
    Observable<ApiResponse<ReviewInMainResponse>> checkReviewsDialogNeeded();

    // catalog

    @GET("v3/catalog/")
    Observable<ApiResponse<SearchDashboardInfo>> getCatalog(
            @Query(value = "categoryId") String categoryId,
            @Query(value = "forPoints") boolean forPoints);

    /**
     * Returns a Retrofit Call instead of an Observable, so the caller runs it with execute or
     * enqueue. A Call can run only once and must be cloned to repeat the request.
     */
    @POST("v2/utils/convertUrlByCategory")
    Call<ApiResponse<CategoryHolder>> convertUrlByCategory(@Body UrlPathBody urlPathBody);

    /**
     * Has the same Call-based shape as convertUrlByCategory and sends the same UrlPathBody type.
     */
    @POST("v2/utils/convertUrlByShop")
    Call<ApiResponse<ShopHolder>> convertUrlByShop(@Body UrlPathBody urlPathBody);

    @GET("v2/filtersV2/")
    Observable<ApiResponse<FiltersResponse>> getFilters(@QueryMap(encoded = true) Map<String, String> queries);

    // search
    @GET("v2/search/dashboard")
    Observable<ApiResponse<SearchSuggestions>> getSearchDashboard(@Query("imageWidth") int imageWidth);

    @PATCH("v2/orders/{orderId}/prolongateProtection")
    Observable<ApiResponse<ProlongationResponse>> prolongateProtection(@Path("orderId") String orderId);

    /**
     * Both query values are percent-encoded, and a null type omits that parameter.
     */
    @GET("v2/deliveryAddress/search")
    Observable<ApiResponse<AddressesResponse>> searchDeliveryAddresses(@Query("query") String query, @Query("type") String type);

    /**
     * Reads one sub-path of the counters resource as an ItemCount.
     */
    @GET("v2/user/counters/ordersWithAvailableProtectionProlongation")
    Observable<ApiResponse<ItemCount>> getOrdersWithProtectionProlongation();

    /**
     * Sends a GET on the same path that markPersonalDataViewed sends a PATCH to.
     */
    @GET("v2/user/counters")
    Observable<ApiResponse<CountersResponse>> getUserCounters();
}
