/*
 * Models one active catalog filter or sort choice as a tag. A tag holds a type constant, the
 * request parameter name and value, a display title and optional parent title, an icon URL or icon
 * resource, a removable flag and an optional Parcelable payload. Static factories build each kind
 * of tag from a shop, category, promo, price, currency, search query, boolean filter or fixed
 * flag. The constructor records the payload's class name. writeToParcel writes that name first,
 * and the Parcel constructor uses it to find a class loader for the payload. equals and hashCode
 * cover every field, including the payload.
 */
package store.panda.client.data.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pandao.client.R;
import store.panda.client.presentation.util.PriceFormatter;

public class FilterTag<T extends Parcelable> implements Parcelable {

    /**
     * The tagIconLabel value for tags without an icon resource. The eight-argument constructor
     * passes it.
     */
    public static final int DEFAULT_EMPTY_ICON_LABEL = 0;

    /**
     * Type codes stored in type. They are not contiguous: the values jump from 6 to 14.
     */
    public static final int TAG_SHOP = 0;
    public static final int TAG_SEARCH_QUERY = 1;
    public static final int TAG_FOR_MAIN = 2;
    public static final int TAG_CATEGORY = 3;
    public static final int TAG_PROMO = 4;
    public static final int TAG_FAVOURITE = 5;
    public static final int TAG_CATEGORY_ALL = 6;
    public static final int TAG_CURRENCY = 14;
    public static final int TAG_SORT = 15;
    public static final int TAG_PRICE_FROM = 16;
    public static final int TAG_PRICE_TO = 17;
    public static final int TAG_FILTER = 18;
    public static final int TAG_FAST_DELIVERY = 19;
    public static final int TAG_HIGH_RATING = 20;
    public static final int TAG_HAS_DISCOUNT = 21;

    /**
     * Parameter names and sort values that the factories place into requestParamTitle and
     * requestParamValue. SORT_PRICE_DEFAULT is the empty value.
     */
    public static final String REQUEST_PARAM_HAS_DISCOUNT = "hasDiscount";
    public static final String SORT_PRICE_DESC = "price_desc";
    public static final String SORT_PRICE_ASC = "price_acs";
    public static final String SORT_DISCOUNT_DESC = "pandao_discount_desc";
    public static final String SORT_ORDERS_DESC = "orders_desc";
    public static final String SORT_PRICE_DEFAULT = "";
    public static final String SORT = "sort";

    private String iconUrl;
    private int type;
    private String requestParamTitle;
    private String requestParamValue;
    private String title;
    private String parentTitle;
    /**
     * The initializer is true, but both constructors overwrite it from their argument.
     */
    private boolean deletable = true;
    private T content;
    private int tagIconLabel;
    /**
     * Fully qualified class name of content, or null when there is no content. It decides whether
     * the payload is written and read.
     */
    private String classNameToMakeParcelableGreatAgain;

    public FilterTag(int type, String requestParamTitle, String requestParamValue, String title, String parentTitle, String iconUrl, boolean deletable, T content) {
        this(type, requestParamTitle, requestParamValue, title, parentTitle, iconUrl, deletable, content, DEFAULT_EMPTY_ICON_LABEL);
    }

    /**
     * Records the payload's runtime class name for parcelling, then throws IllegalStateException
     * for content that is not Parcelable.
     */
    public FilterTag(int type, String requestParamTitle, String requestParamValue, String title, String parentTitle, String iconUrl, boolean deletable, T content, int tagIconLabel) {
        this.type = type;
        this.requestParamTitle = requestParamTitle;
        this.requestParamValue = requestParamValue;
        this.title = title;
        this.parentTitle = parentTitle;
        this.deletable = deletable;
        this.iconUrl = iconUrl;
        this.content = content;
        this.tagIconLabel = tagIconLabel;
        if (content != null) {
            classNameToMakeParcelableGreatAgain = content.getClass().getName();
        }
        if (this.content != null && !(this.content instanceof Parcelable)) {
            throw new IllegalStateException("Object must be Parcelable");
        }
    }

    /**
     * Every sort tag shares type TAG_SORT and parameter name SORT and differs only in value, title
     * and icon. Two sort tags therefore compare unequal yet target the same request parameter.
     */
    public static FilterTag<? extends Parcelable> createDiscountSortTag(Context context) {
        return new FilterTag<>(TAG_SORT, SORT, SORT_DISCOUNT_DESC, context.getString(R.string.filter_sorting_discount_tag),
                null, null,
                true, null,
                R.drawable.ic_sortdown);
    }

    public static FilterTag<? extends Parcelable> createOrdersSortTag(Context context) {
        return new FilterTag<>(TAG_SORT, SORT, SORT_ORDERS_DESC, context.getString(R.string.filter_sorting_orders_tag),
                null, null,
                true, null);
    }

    /**
     * When ascending is true, picks SORT_PRICE_ASC with the up-arrow icon. Otherwise picks
     * SORT_PRICE_DESC with the down-arrow icon.
     */
    public static FilterTag<? extends Parcelable> createPriceSortTag(Context context, boolean ascending) {
        String title;
        String value;
        int iconResId;
        if (ascending) {
            title = context.getString(R.string.filters_price_acs_title);
            value = SORT_PRICE_ASC;
            iconResId = R.drawable.ic_sortup;
        } else {
            title = context.getString(R.string.filter_sorting_price_tag);
            value = SORT_PRICE_DESC;
            iconResId = R.drawable.ic_sortdown;
        }
        return new FilterTag<>(TAG_SORT, SORT, value, title,
                null, null,
                true, null,
                iconResId);
    }

    /**
     * Shop tags are created with deletable false, unlike every other factory here. The shop itself
     * becomes the payload.
     */
    public static FilterTag<? extends Parcelable> createShopTag(Shop shop) {
        return new FilterTag<>(TAG_SHOP, "shopId", shop.getId(), shop.getTitle(),
                null, shop.getIcon(),
                false, shop);
    }

    public static FilterTag<? extends Parcelable> createCategoryTag(Category category) {
        // The category whose id is "rootAllProducts" gets an empty parameter name instead of
        // "categoryId". Its root category name goes into parentTitle.
        return new FilterTag<>(TAG_CATEGORY, category.getId().equals("rootAllProducts") ? "" : "categoryId",
                category.getId(), category.getTitle(),
                category.getRootCategoryName(),
                category.getIcon(),
                true, category);
    }

    /**
     * Builds the same fields as createCategoryTag; only the type differs (TAG_CATEGORY_ALL).
     */
    public static FilterTag<? extends Parcelable> createCategoryAllTag(Category category) {
        return new FilterTag<>(TAG_CATEGORY_ALL, category.getId().equals("rootAllProducts") ? "" : "categoryId",
                category.getId(), category.getTitle(),
                category.getRootCategoryName(),
                category.getIcon(),
                true, category);
    }

    public static FilterTag<? extends Parcelable> createPromoTag(PromoBanner promo) {
        return new FilterTag<>(TAG_PROMO, "promoId", promo.getPromoId(), promo.getTitle(),
                null, promo.getImage(),
                true, promo);
    }

    /**
     * The value is a JSON object holding the currency and the price floored to a whole number, so
     * 149.99 is sent as "price":149. A JSONException is only logged, and the tag is still built
     * with whatever fields were added.
     */
    public static FilterTag<? extends Parcelable> createMinPriceTag(Context context, Price price) {
        int roundedPrice = (int) Math.floor(price.getPrice());
        JSONObject object = new JSONObject();
        try {
            object.put("currency", price.getCurrency());
            object.put("price", roundedPrice);
        } catch (JSONException e) {
            timber.log.Timber.e(e);
        }
        return new FilterTag<>(
                TAG_PRICE_FROM,
                "priceFrom",
                object.toString(),
                context.getString(R.string.common_from) + " " + PriceFormatter.formatPrice(price, context),
                null, null,
                true, price);
    }

    /**
     * Mirrors createMinPriceTag with TAG_PRICE_TO, "priceTo" and the "to" label. The upper bound
     * is floored too, so 149.99 becomes 149.
     */
    public static FilterTag<? extends Parcelable> createMaxPriceTag(Context context, Price price) {
        int roundedPrice = (int) Math.floor(price.getPrice());
        JSONObject object = new JSONObject();
        try {
            object.put("currency", price.getCurrency());
            object.put("price", roundedPrice);
        } catch (JSONException e) {
            timber.log.Timber.e(e);
        }
        return new FilterTag<>(
                TAG_PRICE_TO,
                "priceTo",
                object.toString(),
                context.getString(R.string.common_to) + " " + PriceFormatter.formatPrice(price, context),
                null, null,
                true, price);
    }

    /**
     * Currency tags get a null title. The currency's title is stored in parentTitle instead.
     */
    public static FilterTag<? extends Parcelable> createCurrencyTag(CodeTitlePair item) {
        return new FilterTag<>(TAG_CURRENCY, "currency",
                item.getCode(), null, item.getTitle(),
                null, true, item);
    }

    public static FilterTag<? extends Parcelable> createSearchTag(String query) {
        // The title wraps the query in single quotes, so the query shoes displays as 'shoes'.
        return new FilterTag<>(TAG_SEARCH_QUERY, "searchQuery", query, "'" + query + "'",
                null, null,
                true, null);
    }

    public static FilterTag<? extends Parcelable> createForMainTag(Context context) {
        return new FilterTag<>(TAG_FOR_MAIN, "forMain", "true", context.getString(R.string.tag_for_main),
                null, null,
                true, null);
    }

    public static FilterTag<? extends Parcelable> createFastDeliveryTag(Context context) {
        return new FilterTag<>(TAG_FAST_DELIVERY, "fastDelivery", String.valueOf(true), context.getString(R.string.catalog_insertion_title_fast_delivery),
                null, null,
                true, null);
    }

    public static FilterTag<? extends Parcelable> createFilterTag(BooleanFilter filters) {
        // Both the parameter name and the value are pre-quoted JSON pieces. For example, key color
        // and id red give the parameter name "color" including quotes and the value ["red"].
        return new FilterTag<>(TAG_FILTER, "\"" + filters.getKey() + "\"", "[\"" + filters.getId() + "\"]", filters.getTitle(),
                null, null,
                true, filters);
    }

    public static FilterTag<? extends Parcelable> createHighRatingTag(Context context) {
        return new FilterTag<>(TAG_HIGH_RATING, "highRating", String.valueOf(true), context.getString(R.string.header_filter_high_rating),
                null, null,
                true, null);
    }

    public static FilterTag<? extends Parcelable> createHasDiscountTag(Context context) {
        return new FilterTag<>(TAG_HAS_DISCOUNT, REQUEST_PARAM_HAS_DISCOUNT, String.valueOf(true), context.getString(R.string.tag_title_has_discount),
                null, null,
                true, null);
    }

    /**
     * Typed as Object, so the payload must be cast to use it.
     */
    public Object getContent() {
        return content;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    /**
     * The only setter; every other field stays as construction left it.
     */
    public void setParentTitle(String parentTitle) {
        this.parentTitle = parentTitle;
    }

    public String getRequestParamTitle() {
        return requestParamTitle;
    }

    public String getRequestParamValue() {
        return requestParamValue;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isDeletable() {
        return deletable;
    }

    public int getTagIconLabel() {
        return tagIconLabel;
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The class name goes first so the reader knows, before reaching the payload, whether one
        // follows and which class loader to use.
        dest.writeString(this.classNameToMakeParcelableGreatAgain);
        dest.writeString(this.iconUrl);
        dest.writeInt(this.type);
        dest.writeString(this.requestParamTitle);
        dest.writeString(this.requestParamValue);
        dest.writeString(this.title);
        dest.writeString(this.parentTitle);
        dest.writeByte(deletable ? (byte) 1 : (byte) 0);
        // The payload is written only when a class name exists, which is exactly when content was
        // non-null at construction.
        if (classNameToMakeParcelableGreatAgain != null) {
            dest.writeParcelable(this.content, flags);
        }

        // Written after the optional payload, so reading must apply the same condition when
        // deciding whether to read a payload before this int.
        dest.writeInt(this.tagIconLabel);
    }

    /**
     * Reads fields in the order writeToParcel writes them.
     */
    protected FilterTag(Parcel in) {
        this.classNameToMakeParcelableGreatAgain = in.readString();
        this.iconUrl = in.readString();
        this.type = in.readInt();
        this.requestParamTitle = in.readString();
        this.requestParamValue = in.readString();
        this.title = in.readString();
        this.parentTitle = in.readString();
        this.deletable = in.readByte() != 0;
        if (classNameToMakeParcelableGreatAgain != null) {
            try {
                // Class.forName resolves the recorded name to get a class loader that can rebuild
                // the payload. If the class cannot be found, the error is logged and content stays
                // null.
                this.content = in.readParcelable(Class.forName(classNameToMakeParcelableGreatAgain).getClassLoader());
            } catch (ClassNotFoundException e) {
                timber.log.Timber.e(e);
            }
        }
        this.tagIconLabel = in.readInt();
    }

    /**
     * Declared with a wildcard so parcelled tags come back as a FilterTag of some Parcelable.
     * newArray builds a raw array.
     */
    public static final Creator<FilterTag<? extends Parcelable>> CREATOR = new Creator<FilterTag<? extends Parcelable>>() {
        @Override
        public FilterTag<? extends Parcelable> createFromParcel(Parcel source) {
            return new FilterTag<>(source);
        }

        @Override
        public FilterTag<? extends Parcelable>[] newArray(int size) {
            return new FilterTag[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses an exact class match, so subclass instances are never equal.
        if (o == null || FilterTag.class != o.getClass()) {
            return false;
        }

        FilterTag<?> filterTag = (FilterTag<?>) o;

        if (type != filterTag.type) {
            return false;
        }
        if (tagIconLabel != filterTag.tagIconLabel) {
            return false;
        }
        if (deletable != filterTag.deletable) {
            return false;
        }
        if (classNameToMakeParcelableGreatAgain != null ? !classNameToMakeParcelableGreatAgain.equals(filterTag.classNameToMakeParcelableGreatAgain) : filterTag.classNameToMakeParcelableGreatAgain != null) {
            return false;
        }
        if (iconUrl != null ? !iconUrl.equals(filterTag.iconUrl) : filterTag.iconUrl != null) {
            return false;
        }
        if (requestParamTitle != null ? !requestParamTitle.equals(filterTag.requestParamTitle) : filterTag.requestParamTitle != null) {
            return false;
        }
        if (requestParamValue != null ? !requestParamValue.equals(filterTag.requestParamValue) : filterTag.requestParamValue != null) {
            return false;
        }
        if (title != null ? !title.equals(filterTag.title) : filterTag.title != null) {
            return false;
        }
        if (parentTitle != null ? !parentTitle.equals(filterTag.parentTitle) : filterTag.parentTitle != null) {
            return false;
        }
        // The payload is compared last with its own equals, after all the plain fields.
        return !(content != null ? !content.equals(filterTag.content) : filterTag.content != null);

    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals compares using the usual 31 multiplier, so equal
        // tags hash alike.
        int result = classNameToMakeParcelableGreatAgain != null ? classNameToMakeParcelableGreatAgain.hashCode() : 0;
        result = 31 * result + (iconUrl != null ? iconUrl.hashCode() : 0);
        result = 31 * result + type;
        result = 31 * result + (requestParamTitle != null ? requestParamTitle.hashCode() : 0);
        result = 31 * result + (requestParamValue != null ? requestParamValue.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (parentTitle != null ? parentTitle.hashCode() : 0);
        result = 31 * result + tagIconLabel;
        result = 31 * result + (deletable ? 1 : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        return result;
    }
}
