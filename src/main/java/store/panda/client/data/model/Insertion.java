/*
 * A typed feed entry that pairs a type string with content of any class T, so one list of FeedItem
 * can mix banners, products, brands and other blocks. The TYPE_ constants list known type values.
 * The type string tells callers which T to expect, but the class itself never checks that the two
 * match.
 */
package store.panda.client.data.model;

public class Insertion<T> implements FeedItem {

    public static final String TYPE_ADVERT_BANNER_AUTO = "advert_banner_auto";
    public static final String TYPE_ADVERT_BANNER_MANUAL = "advert_banner_manual";
    public static final String TYPE_ADVERT_BANNER_REDIRECT = "advert_banner_redirect";
    public static final String TYPE_BANNER = "banner";
    public static final String TYPE_PRODUCT_OF_A_DAY = "product_of_a_day";
    public static final String TYPE_PRODUCT_OF_AN_HOUR = "product_of_an_hour";
    public static final String TYPE_FAST_DELIVERY = "fast_delivery";
    public static final String TYPE_LANDING = "landing";
    public static final String TYPE_BRAND = "brand";
    public static final String TYPE_PRODUCT = "product";
    public static final String TYPE_SEARCH_TOTALS = "local_search_totals";

    public static final String TYPE_BEST_OFFERS = "best_offers";
    public static final String TYPE_TOP_PRODUCTS_FOR_POINTS = "best_products_for_points";
    public static final String TYPE_TOP_SHOPS = "best_shops";
    public static final String TYPE_BEST_BRANDS = "best_brands";
    public static final String TYPE_DISCOUNT_INFO = "discount_info";
    public static final String TYPE_CATEGORY = "local_category";
    public static final String TYPE_REVIEW = "review";
    public static final String TYPE_DISCOUNT_PRODUCTS_BANNER = "discount_products_banner";

    private String type;

    private T content;

    /**
     * The no-argument constructor leaves type and content null until the setters run.
     */
    public Insertion() {
    }

    public T getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public void setContent(T content) {
        this.content = content;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Stores both values as given, with no check that the type is one of the constants above.
     */
    public Insertion(String type, T content) {
        this.type = type;
        this.content = content;
    }

    @Override
    public String toString() {
        return "Insertion{" +
                ", type='" + type + '\'' +
                ", content=" + content +
                '}';
    }
}
