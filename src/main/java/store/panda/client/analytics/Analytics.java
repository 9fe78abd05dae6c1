/*
 * Routes app analytics events to several tracking SDKs through static methods that share one
 * initialized flag. initialize must run first: it raises the flag, hands the AppComponent to
 * AnalyticsTracker, keeps the Context only through a WeakReference and activates the Facebook
 * AppEventsLogger. Until then every public tracking method does nothing. Each event carries an
 * AnalyticsEventType whose string value is what the trackers receive. Some methods call MyTracker,
 * AppsFlyer, Firebase and e.a.b.b_2 directly, while the attribute-based ones wrap the event in a
 * StringEvent for AnalyticsTracker instead.
 */
package store.panda.client.analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.my.tracker.MyTracker;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import store.panda.client.analytics.params.CustomParams;
import store.panda.client.analytics.params.EnumEvent;
import store.panda.client.analytics.params.FirebaseAnalyticsParams;
import store.panda.client.analytics.params.Parameter;
import store.panda.client.analytics.params.StringEvent;
import store.panda.client.analytics.tracker.AnalyticsTracker;
import store.panda.client.injection.component.AppComponent;

public class Analytics {
    /**
     * Set only by initialize and never cleared in this class; each public tracking method checks
     * it, so events raised before initialize are dropped rather than reaching SDKs that have not
     * been set up.
     */
    private static boolean initialized;
    /**
     * Held weakly so analytics does not keep the Context alive; every SDK helper re-checks the
     * reference and its referent, and once the Context is collected the event is skipped for that
     * SDK only, while MyTracker calls still go out.
     */
    private static WeakReference<Context> contextRef;

    public static void flush() {
        // Delegates to AnalyticsTracker without consulting the initialized flag.
        AnalyticsTracker.INSTANCE.flush();
    }

    public static void initialize(Context context, AppComponent appComponent) {
        // The flag is raised before the tracker and the Facebook logger are set up; calling
        // initialize again replaces the stored Context with the new one.
        initialized = true;
        AnalyticsTracker.INSTANCE.initialize(appComponent);
        contextRef = new WeakReference<>(context);
        AppEventsLogger.activateApp(context);
    }

    public static class AnalyticsTrackers {
        public static void setUserId(String userId) {
            // TextUtils.isEmpty is true for both null and "", so an absent id leaves the current
            // MyTracker custom id as it was.
            if (initialized && !TextUtils.isEmpty(userId)) {
                MyTracker.getTrackerParams().setCustomUserId(userId);
            }
        }

        // Only NEW_CLIENT events are also forwarded to the remaining trackers.
        public static void trackEvent3(AnalyticsEventType eventType, CustomParams params) {
            if (initialized) {
                MyTracker.trackEvent(eventType.getValue());
                // params must not be null, since its maps are read directly; the AppsFlyer map is
                // read for every event type, the Firebase params only for NEW_CLIENT.
                sendAppsFlyerEvent(eventType, params.getAppsFlyerParams());
                if (eventType == AnalyticsEventType.NEW_CLIENT) {
                    // For NEW_CLIENT the order is MyTracker, AppsFlyer, then e.a.b.b_2 and
                    // Firebase; any other type, for example START_SESSION, reaches only the first
                    // two.
                    sendAdjustEvent(eventType);
                    sendFirebaseEvent(eventType, params.getFirebaseParams());
                }
            }
        }

        private static void sendAdjustEvent(AnalyticsEventType eventType) {
            if (contextRef != null && contextRef.get() != null) {
                // Passes the Context to e.a.b.b_2.b and the event's string value to c on its
                // result; nothing is sent when the Context is gone.
                e.a.b.b_2.b(contextRef.get()).c(eventType.getValue());
            }
        }

        private static void sendAppsFlyerEvent(AnalyticsEventType eventType, Map<String, Object> eventValues) {
            if (contextRef != null && contextRef.get() != null) {
                // eventValues may be null, as trackPlainEvent passes it, and is handed to
                // AppsFlyerLib unchanged.
                AppsFlyerLib.getInstance().trackEvent(contextRef.get(), eventType.getValue(), eventValues);
            }
        }

        /**
         * Package-private and unguarded by the initialized flag; the callers in Analytics check
         * it before calling.
         */
        static void sendEvent(AnalyticsEventType eventType) {
            // Only forwards to sendAdjustEvent, so it shares that method's Context check.
            sendAdjustEvent(eventType);
        }

        private static void sendFirebaseEvent(AnalyticsEventType eventType, FirebaseAnalyticsParams params) {
            if (contextRef != null && contextRef.get() != null) {
                // A fresh Bundle per event; with null params it stays empty and Firebase logs the
                // event with no parameters.
                Bundle bundle = new Bundle();
                if (params != null) {
                    for (Map.Entry<String, Float> entry : params.getFloatParams().entrySet()) {
                        // Float values are widened with putDouble, so 2.5f is stored as 2.5; both
                        // maps are iterated directly, so their getters must not return null.
                        bundle.putDouble(entry.getKey(), entry.getValue().doubleValue());
                    }
                    // String params are put after the float ones, so a key present in both maps
                    // ends up holding the string value, because a Bundle keeps one value per key.
                    for (Map.Entry<String, String> entry2 : params.getStringParams().entrySet()) {
                        bundle.putString(entry2.getKey(), entry2.getValue());
                    }
                }
                // The enum's string value becomes the Firebase event name, so NEW_CLIENT is logged
                // as "new_client".
                FirebaseAnalytics.getInstance(contextRef.get()).logEvent(eventType.getValue(), bundle);
            }
        }

        public static void trackAppsFlyerEvent(String eventName, Map<String, Object> eventValues) {
            // Unlike the enum-based methods, the event name here is any caller-supplied string,
            // and the flag and the Context are checked together in one condition.
            if (initialized && contextRef != null && contextRef.get() != null) {
                AppsFlyerLib.getInstance().trackEvent(contextRef.get(), eventName, eventValues);
            }
        }
    }

    public static void trackEventWithAttributeList(AnalyticsEventType eventType, List<Parameter> customProperties) {
        if (initialized) {
            // A null list is treated as no attributes, so the event still goes out, with an empty
            // parameter array.
            if (customProperties == null) {
                customProperties = Collections.emptyList();
            }
            // The array is sized exactly to the list, so toArray fills it in place: three
            // parameters give a three-slot array in list order.
            Parameter[] parameters = new Parameter[customProperties.size()];
            // Unlike trackPlainEvent, this reaches only AnalyticsTracker, wrapped in a
            // StringEvent, and none of the SDKs directly.
            AnalyticsTracker.INSTANCE.track(new StringEvent(eventType.getValue(), customProperties.toArray(parameters)));
        }
    }

    public static void trackEventWithAttributes(AnalyticsEventType eventType, Parameter... customProperties) {
        if (initialized) {
            // With no varargs the StringEvent gets an empty array; an explicit null array is
            // passed through as null.
            AnalyticsTracker.INSTANCE.track(new StringEvent(eventType.getValue(), customProperties));
        }
    }

    public static void trackPlainEvent(AnalyticsEventType eventType) {
        if (initialized) {
            // Reaches MyTracker, AppsFlyer, e.a.b.b_2 and Firebase in that order, all without
            // parameters: AppsFlyer gets a null map and Firebase an empty Bundle.
            MyTracker.trackEvent(eventType.getValue());
            AnalyticsTrackers.sendAppsFlyerEvent(eventType, null);
            AnalyticsTrackers.sendEvent(eventType);
            AnalyticsTrackers.sendFirebaseEvent(eventType, null);
        }
    }

    public static void trackEventWithData(AnalyticsEventType eventType, CustomParams params) {
        if (initialized) {
            MyTracker.trackEvent(eventType.getValue());
            // Same four trackers in the same order as trackPlainEvent, for every event type rather
            // than only NEW_CLIENT as in trackEvent3; params must not be null, since both of its
            // getters are called.
            AnalyticsTrackers.sendAppsFlyerEvent(eventType, params.getAppsFlyerParams());
            AnalyticsTrackers.sendEvent(eventType);
            AnalyticsTrackers.sendFirebaseEvent(eventType, params.getFirebaseParams());
        }
    }

    /**
     * The event goes out with its own parameters, through trackEventWithAttributes.
     */
    public static void trackEvent2(EnumEvent event) {
        // Checking the flag here as well means event.getEvent and event.getParams are not even
        // called before initialize.
        if (initialized) {
            trackEventWithAttributes(event.getEvent(), event.getParams());
        }
    }

    /**
     * Each constant carries the exact string the trackers receive, and names and strings do not
     * always match: ACTION_BANNER and BANNER both send "banner" and look the same downstream,
     * TRANSITION_TO_COMPLETED_ORDERS sends "transition_to_delivered_orders", and the
     * ACTION_TRANSITION_TO_BADGE constants lack an "action_" prefix. Renaming a constant leaves
     * the sent string unchanged, while editing a string changes what the trackers record.
     */
    public enum AnalyticsEventType {
        ACTION_LOGIN("action_login"),
        ACTION_MAKE_ORDER("action_make_order"),
        ACTION_PAY("action_pay"),
        ACTION_SEARCH("action_search"),
        ACTION_SEARCH_SHOP("action_search_shop"),
        ACTION_SELECT_SEARCH_SUGGEST("action_select_search_suggest"),
        ACTION_SHARE("action_share"),
        ACTION_SHARE_PRODUCT("action_share_product"),
        ACTION_SHARE_SHOP("action_share_shop"),
        ACTION_SHARE_PHOTO("action_share_photo"),
        ACTION_BANNER("banner"),
        ACTION_SHOW_BANNER("show_banner"),
        ACTION_SHOW_NEW_FEATURE("show_new_feature_info"),
        ACTION_CLOSE_NEW_FEATURE("close_new_feature_info"),
        ACTION_COPY_TRACKING_NUMBER("action_copy_tracking_number"),
        ACTION_SEARCH_HELP("action_search_help"),
        ACTION_PLAY_VIDEO_REVIEW("action_play_videoreview"),
        ACTION_CLOSE_VIDEO_REVIEW("action_close_videoreview"),
        ACTION_CART_UPDATE("action_cart_update"),
        ACTION_EDIT_REVIEW("action_edit_review"),
        ACTION_CREATE_REVIEW("action_create_review"),
        ACTION_COPY_PERSONAL_DATA_LINK("action_copy_personal_data_link"),
        ACTION_RESET_FILTERS("action_reset_filters"),
        ACTION_AGREE_WITH_TERMS("action_agree_with_terms"),
        ACTION_SHARE_ORDER_SNAPSHOT("action_share_order_snapshot"),
        START_SESSION("start_session"),
        REGISTRATION("registration"),
        TRANSITION_TO_DISCUSSION_WITH_MERCHANT("transition_to_discussion_with_merchant"),
        ACTION_DISCUSSION_SOLUTION("action_discussion_solution"),
        TRANSITION_TO_ADD_ADDRESS("transition_to_add_address"),
        TRANSITION_TO_ADDRESS("transition_to_address"),
        TRANSITION_TO_CARDS("transition_to_cards"),
        TRANSITION_TO_CART("transition_to_cart"),
        TRANSITION_TO_CATEGORY("transition_to_category"),
        TRANSITION_TO_CHECKOUT("transition_to_checkout"),
        TRANSITION_TO_NOTIFICATION_SCREEN("transition_to_notification_screen"),
        TRANSITION_TO_ACTIVE_ORDERS("transition_to_active_orders"),
        TRANSITION_TO_COMPLETED_ORDERS("transition_to_delivered_orders"),
        TRANSITION_TO_CANCELLED_ORDERS("transition_to_cancelled_orders"),
        TRANSITION_TO_CHANGE_PURCHASE_ADDRESS("transition_to_change_purchase_address"),
        ACTION_CHANGE_PURCHASE_ADDRESS_CONFIRM("action_change_purchase_address_confirm"),
        TRANSITION_TO_PAYMENT("transition_to_payment"),
        TRANSITION_TO_PRODUCT("transition_to_product"),
        TRANSITION_TO_CATEGORY_LIST("transition_to_category_list"),
        TRANSITION_TO_CATEGORY_CATALOG("transition_to_category_catalog"),
        TRANSITION_TO_FILTER("transition_to_filter"),
        TRANSITION_TO_REVIEW_SECTION("transition_to_review_section"),
        TRANSITION_TO_MAIN("transition_to_main"),
        TRANSITION_TO_SHOP("transition_to_shop"),
        TRANSITION_TO_SETTINGS("transition_to_settings"),
        TRANSITION_TO_REPASSWORD("transition_to_repassword"),
        TRANSITION_TO_CHANGE_PHONE_NUMBER("transition_to_change_phone_number"),
        TRANSITION_TO_HELP("transition_to_help"),
        TRANSITION_TO_HELP_SECTION("transition_to_help_section"),
        TRANSITION_TO_PROFILE("transition_to_profile"),
        TRANSITION_TO_CHAT("transition_to_chat"),
        TRANSITION_TO_NOTIFICATIONS("transition_to_notifications"),
        TRANSITION_TO_POINT_INFO("transition_to_point_info"),
        TRANSITION_TO_POINT_INFO_BLOCK("transition_to_point_info_block"),
        TRANSITION_TO_MY_PROMOCODE("transition_to_my_promocode"),
        TRANSITION_TO_ORDERS_HISTORY("transition_to_orders_history"),
        TRANSITION_TO_ORDER_DETAILS("transition_to_order_details"),
        TRANSITION_TO_WISHLIST("transition_to_wishlist"),
        TRANSITION_TO_SEARCH("transition_to_search"),
        TRANSITION_TO_SEARCH_BRAND("transition_to_search_brand"),
        TRANSITION_TO_DISCUSSIONS("transition_to_discussions"),
        TRANSITION_TO_MY_REVIEWS("transition_to_my_reviews"),
        TRANSITION_TO_ORDER_TRACKING("transition_to_order_tracking"),
        SEARCH_SUGGESTION_VIEW("search_suggestion_view"),
        SEARCH_SUGGESTION_CLICK("search_suggestion_click"),
        TRANSITION_TO_WARRANTY_INFO("transition_to_warranty_info"),
        TRANSITION_TO_DELIVERY_INFO("transition_to_delivery_info"),
        TRANSITION_TO_POSTAL_OFFICE_INFO("transition_to_postal_office_info"),
        TRANSITION_TO_LICENSE_MOBILE("transition_to_licence_mobile"),
        TRANSITION_TO_PRIVACY_POLICY_MOBILE("transition_to_privacy_policy_mobile"),
        TRANSITION_TO_SIZE_TABLE("transition_to_size_table"),
        TRANSITION_TO_PLAY_VIDEOREVIEW("transition_to_play_videoreview"),
        TRANSITION_TO_PRODUCT_REVIEWS("transition_to_product_reviews"),
        TRANSITION_TO_MERCHANT_REVIEWS("transition_to_merchant_reviews"),
        TRANSITION_TO_REVIEW_COMPLAINT("transition_to_review_complaint"),
        TRANSITION_TO_CHANGE_PROFILE_COUNTRY("transition_to_change_profile_country"),
        TRANSITION_TO_CHANGE_PROFILE_LANGUAGE("transition_to_change_profile_language"),
        TRANSITION_TO_CHANGE_PROFILE_CURRENCY("transition_to_change_profile_currency"),
        TRANSITION_TO_CHANGE_PROFILE_INFO("transition_to_change_profile_info"),
        TRANSITION_TO_APP_INFO("transition_to_app_info"),
        TRANSITION_TO_INSERTION_PRODUCTS("transition_to_insertion_products"),
        TRANSITION_TO_ENTER_PROMOCODE("transition_to_enter_promocode"),
        TRANSITION_TO_PRODUCT_DESCRIPTION("transition_to_product_description"),
        TRANSITION_TO_EDIT_REVIEW("transition_to_edit_review"),
        TRANSITION_TO_CREATE_REVIEW("transition_to_create_review"),
        TRANSITION_TO_BRANDS_AREA("transition_to_brands_area"),
        TRANSITION_TO_TAB("transition_to_tab"),
        TRANSITION_TO_SUPPORT("transition_to_support"),
        TRANSITION_TO_ORDER_SNAPSHOT("transition_to_order_snapshot"),

        NEW_CLIENT("new_client"),
        NEW_CLIENT_1D("new_client1d"),
        NEW_CLIENT_7D("new_client7d"),
        NEW_CLIENT_14D("new_client14d"),
        NEW_CLIENT_30D("new_client30d"),
        FROM_PUSH("from_push"),
        FROM_URL("from_url"),
        PRODUCT_VIEW("product_view"),
        SHOP_VIEW("shop_view"),
        HELP_SECTION_VIEW("help_section_view"),
        HELP_SECTION_RATE("help_section_rate"),
        SOCIAL_POINT("social_point"),
        SHARE_SOCIAL_POINT("share_social_point"),
        BANNER("banner"),
        ADD_CARD_FROM_PROFILE("add_card_from_profile"),
        QUERY_PAYMENT("query_payment"),
        QUERY_PAYMENT_SUCCESS("query_payment_success"),
        QUERY_PAYMENT_FAILURE("query_payment_failure"),
        QUERY_PAYMENT_NONRESPONSE("query_payment_nonresponse"),
        ONBOARDING_1("onboarding_1"),
        ONBOARDING_2("onboarding_2"),
        ONBOARDING_3("onboarding_3"),
        ONBOARDING_4("onboarding_4"),
        ONBOARDING_5("onboarding_5"),
        REVIEW_PICTURE_LOAD("review_picture_load"),
        REVIEW_ADD_PHOTO("review_add_photo"),
        REVIEW_REMOVE_PHOTO("review_remove_photo"),
        ACTION_CLICK_TO_CART("action_click_to_cart"),
        ACTION_ADD_TO_CART("add_to_cart"),
        ACTION_PUSH_DISCOUNT_EXPIRED("push_discount_expired"),
        ACTION_CHOOSE_DELIVERY_TYPE("choose_delivery_type"),
        ACTION_SHOW_DISCOUNT_BAR("show_discount_bar"),
        ACTION_CLOSE_DISCOUNT_BAR_CUSTOMER("close_discount_bar_customer"),
        ACTION_CLOSE_DISCOUNT_BAR_AUTO("close_discount_bar_auto"),
        ACTION_TRANSITION_TO_BADGES("transition_to_badges"),
        ACTION_TRANSITION_TO_BADGE("transition_to_badge"),
        ACTION_BADGE_RECEIVED("badge_received"),
        ACTION_ORDER_VIEW("order_view"),
        ACTION_APPLY_PROMOCODE("action_apply_promocode"),
        ACTION_SHOW_DISCOUNT_INFO("show_discount_info"),
        ACTION_ALERT_NOT_ENOUGH_POINTS("alert_not_enough_points"),
        ACTION_COPY_ORDER_ID("action_copy_order_id"),
        ACTION_PROFILE_CHANGE_CONFIRM("action_profile_change_confirm"),
        ACTION_REPASSWORD("action_repassword"),
        ACTION_CHANGE_PHONE_NUMBER_CONFIRM("action_change_phone_number_confirm"),
        CHOOSE_PRODUCT_VARIANT("choose_product_variant"),
        SHOW_DISCOUNT_INFO_INSERTION("show_discount_info_insertion"),
        REVIEW_LIKE("review_like"),
        REVIEW_DISLIKE("review_dislike"),
        REVIEW_VIEW("review_view"),
        MAKE_REVIEW_COMPLAINT("make_review_complaint"),
        SHOW_PRODUCT_PIC("show_product_pic"),
        SHOW_REVIEWS_DIALOG("show_reviews_dialog"),
        ACTION_REVIEWS_DIALOG_HIDE("action_reviews_dialog_hide"),
        CATALOG_CONTROL_VIEW("catalog_control_view"),
        ACTION_CATALOG_CONTROL_CLICK("action_catalog_control_click"),
        ACTION_CLOSE_CATALOG_CONTROL("action_close_catalog_control"),
        ACTION_APPLY_CATALOG_CONTROL("action_apply_catalog_control"),
        UPDATE_POPUP_SHOW("update_popup_show"),
        UPDATE_POPUP_CONFIRM("update_popup_confirm"),
        UPDATE_POPUP_CANCEL("update_popup_cancel"),
        UPDATE_POPUP_INSTALL("update_popup_install"),
        TRACKING_ALLOWED_CHECK("tracking_allowed_check"),
        LOCALE_MISMATCH("locale_mismatch"),
        AF_LIST_VIEW("af_list_view"),
        AF_USER_STATUS("af_user_status"),
        AF_PURCHASE("af_purchase"),
        ACTION_REFRESH("action_refresh"),
        SHOW_RATING_AGREEMENT("show_rating_agreement"),
        CONFIRM_RATING_AGREEMENT("confirm_rating_agreement"),
        REJECT_RATING_AGREEMENT("reject_rating_agreement"),
        ACTION_SHOW_ORIGINAL_MESSAGE("action_show_original_message"),
        ACTION_SHOW_TRANSLATED_MESSAGE("action_show_translated_message");

        /**
         * Set only in the constructor and returned unchanged by getValue.
         */
        private String value;

        AnalyticsEventType(String analyticsEventValue) {
            value = analyticsEventValue;
        }

        public String getValue() {
            return value;
        }
    }
}
