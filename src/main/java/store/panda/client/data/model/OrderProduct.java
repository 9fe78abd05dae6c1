/*
 * Describes one product within an order: its order and product ids, title, image and total price.
 * The fields can only be read through getters. Instances are passed through a Parcel, and the
 * Parcel constructor is the only path shown that fills the fields. The public no-argument
 * constructor leaves them all null.
 */
package store.panda.client.data.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class OrderProduct implements Parcelable {

    public static final Creator<OrderProduct> CREATOR = new Creator<OrderProduct>() {
        @Override
        public OrderProduct createFromParcel(final Parcel in) {
            return new OrderProduct(in);
        }

        @Override
        public OrderProduct[] newArray(final int size) {
            return new OrderProduct[size];
        }
    };

    private String orderId;
    private String productId;
    private String productTitle;
    private String productImage;
    private Price productTotalPrice;

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public Price getProductTotalPrice() {
        return productTotalPrice;
    }

    public OrderProduct() {
    }

    /**
     * productId is read before orderId, matching writeToParcel rather than the order in which the
     * fields are declared. Keep both methods in step when adding fields.
     */
    protected OrderProduct(final Parcel in) {
        this.productId = in.readString();
        this.orderId = in.readString();
        this.productTitle = in.readString();
        this.productImage = in.readString();
        // Price's class loader lets readParcelable locate Price's CREATOR, and a price written as
        // null reads back as null.
        this.productTotalPrice = in.readParcelable(Price.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.productId);
        dest.writeString(this.orderId);
        dest.writeString(this.productTitle);
        dest.writeString(this.productImage);
        dest.writeParcelable(this.productTotalPrice, flags);
    }
}
