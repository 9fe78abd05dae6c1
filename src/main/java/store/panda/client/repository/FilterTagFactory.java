/*
 * Holds a Context and delegates to the static FilterTag factory methods, so callers can build
 * catalog filter and sort tags without a Context of their own. Price tags take a Price, the price
 * sort tag takes a direction, and the remaining tags need only the Context.
 */
package store.panda.client.repository;

import android.content.Context;
import android.os.Parcelable;

import store.panda.client.data.model.Category;
import store.panda.client.data.model.FilterTag;
import store.panda.client.data.model.Price;

public class FilterTagFactory {

    private final Context context;

    public FilterTagFactory(Context context) {
        this.context = context;
    }

    /**
     * ascending is passed straight through; FilterTag applies the direction.
     */
    public FilterTag<? extends Parcelable> priceSortTag(boolean ascending) {
        return FilterTag.createPriceSortTag(context, ascending);
    }

    public FilterTag<? extends Parcelable> minPriceTag(Price price) {
        return FilterTag.createMinPriceTag(context, price);
    }

    public FilterTag<? extends Parcelable> mainTag() {
        return FilterTag.createForMainTag(context);
    }

    public FilterTag<? extends Parcelable> hasDiscountTag() {
        return FilterTag.createHasDiscountTag(context);
    }

    public FilterTag<? extends Parcelable> highRatingTag() {
        return FilterTag.createHighRatingTag(context);
    }

    public FilterTag<? extends Parcelable> ordersSortTag() {
        return FilterTag.createOrdersSortTag(context);
    }

    public FilterTag<? extends Parcelable> discountSortTag() {
        return FilterTag.createDiscountSortTag(context);
    }

    public FilterTag<? extends Parcelable> fastDeliveryTag() {
        return FilterTag.createFastDeliveryTag(context);
    }

    public FilterTag<? extends Parcelable> maxPriceTag(Price price) {
        return FilterTag.createMaxPriceTag(context, price);
    }

    /**
     * The category tag is the only one built without the Context.
     */
    public FilterTag<? extends Parcelable> categoryTag(Category category) {
        return FilterTag.createCategoryTag(category);
    }
}
