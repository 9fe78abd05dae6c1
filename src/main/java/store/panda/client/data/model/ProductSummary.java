/*
 * Holds the summary data of one product for list and feed screens, with Gson filling the fields
 * from JSON. Most fields are read-only through getters. Only the variant id, expired promo,
 * favourite flag, feature info, promo id and rating can be changed afterwards. The object crosses
 * Android component boundaries through a Parcel: writeToParcel writes the fields, and CREATOR
 * hands the Parcel to the protected constructor, which reads them back in the same sequence.
 */
package store.panda.client.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Parcelable product summary used as a feed item. Equality and hashing use only the id.
 */
public class ProductSummary implements Parcelable, FeedItem {
    private String id;

    private String title;

    private String image;

    private Price minPrice;

    private Price minPoints;

    private String defaultProductVariantId;

    private float rating;

    private int contentRating;

    /**
     * Gson fills this field from the JSON key deliveryTimeInfo, so renaming the field does not
     * change which key is read.
     */
    @SerializedName("deliveryTimeInfo")
    private ProductFeatureInfo productFeatureInfo;

    private int ordersCount;

    private String promoId;

    private int discount = 0;

    private Price minDiscountPrice;

    private Price minDiscountPoints;

    private PromoTimer expiredPromo;

    private boolean productForPoints;

    private boolean soldOut;

    private boolean payWithCOD;

    private List<String> paymentTypes;

    private boolean favourite;

    /**
     * Sets only the id. minPrice stays null, so getCurrency cannot be called on such an instance.
     */
    public ProductSummary(String id) {
        // All other fields keep their Java defaults: numbers 0, booleans false, references null.
        this.id = id;
    }

    public int getContentRating() {
        return contentRating;
    }

    /**
     * Requires minPrice to be non-null.
     */
    public String getCurrency() {
        return getMinPrice().getCurrency();
    }

    public String getDefaultProductVariantId() {
        return defaultProductVariantId;
    }

    public int getDiscount() {
        return discount;
    }

    public PromoTimer getExpiredPromo() {
        return expiredPromo;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public Price getMinDiscountPoints() {
        return minDiscountPoints;
    }

    public Price getMinDiscountPrice() {
        return minDiscountPrice;
    }

    public Price getMinPoints() {
        return minPoints;
    }

    public Price getMinPrice() {
        return minPrice;
    }

    public int getOrdersCount() {
        return ordersCount;
    }

    public List<String> getPaymentTypes() {
        return paymentTypes;
    }

    public ProductFeatureInfo getProductFeatureInfo() {
        return productFeatureInfo;
    }

    public String getPromoId() {
        return promoId;
    }

    public float getRating() {
        return rating;
    }

    public String getTitle() {
        return title;
    }

    public boolean isProductForPoints() {
        return productForPoints;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public boolean isPayWithCOD() {
        return payWithCOD;
    }

    public boolean isSoldOut() {
        return soldOut;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false. A subclass instance with
        // the same id also compares equal.
        if (obj instanceof ProductSummary) {
            // TextUtils.equals treats two null ids as equal.
            return TextUtils.equals(((ProductSummary) obj).getId(), id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Requires a non-null id.
        return id.hashCode();
    }

    public void setDefaultProductVariantId(String defaultProductVariantId) {
        this.defaultProductVariantId = defaultProductVariantId;
    }

    public void setExpiredPromo(PromoTimer expiredPromo) {
        this.expiredPromo = expiredPromo;
    }

    /**
     * The id is the only input to equals and hashCode, so changing favourite, rating or the other
     * settable fields does not change them. An instance stored in a HashSet can still be found
     * after these setters run.
     */
    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public void setProductFeatureInfo(ProductFeatureInfo productFeatureInfo) {
        this.productFeatureInfo = productFeatureInfo;
    }

    public void setPromoId(String promoId) {
        this.promoId = promoId;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read in exactly this order, which differs from the field
        // declaration order (favourite comes before discount). Any change must be made on both
        // sides.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.image);
        // writeParcelable records the object's class name before its contents, so the reading side
        // needs a class loader that can resolve Price.
        dest.writeParcelable(this.minPrice, flags);
        dest.writeParcelable(this.minPoints, flags);
        dest.writeString(this.defaultProductVariantId);
        dest.writeFloat(this.rating);
        dest.writeInt(this.contentRating);
        dest.writeInt(this.ordersCount);
        dest.writeParcelable(this.minDiscountPrice, flags);
        dest.writeParcelable(this.minDiscountPoints, flags);
        dest.writeParcelable(this.expiredPromo, flags);
        // Booleans are stored as single bytes, 1 or 0.
        dest.writeByte(this.favourite ? (byte) 1 : (byte) 0);
        dest.writeInt(this.discount);
        dest.writeByte(this.productForPoints ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.productFeatureInfo, flags);
        dest.writeString(this.promoId);
        dest.writeByte(this.soldOut ? (byte) 1 : (byte) 0);
        dest.writeByte(this.payWithCOD ? (byte) 1 : (byte) 0);
        // The list goes out as its size followed by each string, and createStringArrayList in the
        // constructor reads it back in the same way.
        dest.writeStringList(this.paymentTypes);
    }

    protected ProductSummary(Parcel in) {
        discount = 0;
        this.id = in.readString();
        this.title = in.readString();
        this.image = in.readString();
        // The class loader passed here resolves the class name that writeParcelable stored for
        // this position.
        this.minPrice = in.readParcelable(Price.class.getClassLoader());
        this.minPoints = in.readParcelable(Price.class.getClassLoader());
        this.defaultProductVariantId = in.readString();
        this.rating = in.readFloat();
        this.contentRating = in.readInt();
        this.ordersCount = in.readInt();
        this.minDiscountPrice = in.readParcelable(Price.class.getClassLoader());
        this.minDiscountPoints = in.readParcelable(Price.class.getClassLoader());
        // Nested parcelables come back null when null was written.
        this.expiredPromo = in.readParcelable(PromoTimer.class.getClassLoader());
        // Any nonzero byte reads as true, so the 1 written for true and any other nonzero value
        // both give true.
        this.favourite = in.readByte() != 0;
        this.discount = in.readInt();
        this.productForPoints = in.readByte() != 0;
        this.productFeatureInfo = in.readParcelable(ProductFeatureInfo.class.getClassLoader());
        this.promoId = in.readString();
        this.soldOut = in.readByte() != 0;
        this.payWithCOD = in.readByte() != 0;
        // Yields null when a null list was written.
        this.paymentTypes = in.createStringArrayList();
    }

    /**
     * Android finds this static field by the name CREATOR when it unparcels the class, so the
     * field name and its public static final modifiers must stay as they are.
     */
    public static final Parcelable.Creator<ProductSummary> CREATOR = new Parcelable.Creator<ProductSummary>() {
        @Override
        public ProductSummary createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes the fields in writeToParcel
            // order.
            return new ProductSummary(source);
        }

        @Override
        public ProductSummary[] newArray(int size) {
            // Returns an array of the requested length with every slot null. For example, size 3
            // gives three null entries.
            return new ProductSummary[size];
        }
    };
}
