/*
 * Holds the values for reviewing one product of an order: product and order ids, an existing
 * Review, whether a review may be left, two dates kept as strings, order status, product title,
 * image and total price, and a score. ReviewEntityBuilder fills it, getters expose part of the
 * fields, and it travels between components as a Parcelable. writeToParcel and the Parcel
 * constructor handle twelve values in one fixed positional order, so both must change together.
 */
package store.panda.client.state.entity;

import android.os.Parcel;
import android.os.Parcelable;

import store.panda.client.data.model.OrderStatus;
import store.panda.client.data.model.Price;
import store.panda.client.data.model.Review;

public class ReviewEntity implements Parcelable {
    private String productId;
    private String orderId;
    private Review review;
    private boolean mayLeaveReview;
    /**
     * Kept as a raw string; nothing in this class parses it, and dueReviewDate is handled the same
     * way.
     */
    private String minDate;
    private OrderStatus orderStatus;
    private boolean positiveStatus;
    private String dueReviewDate;
    private String productTitle;
    private String productImage;
    private Price productTotalPrice;
    /**
     * Stays 0 when the builder never sets it.
     */
    private int score;

    public ReviewEntity() {
    }

    public Review getReview() {
        return review;
    }

    public int getScore() {
        return score;
    }

    public boolean isPositiveStatus() {
        return positiveStatus;
    }

    public boolean isMayLeaveReview() {
        return mayLeaveReview;
    }

    /**
     * Debug text covering every field except score.
     */
    @Override
    public String toString() {
        return "ReviewEntity{" +
                "productId='" + productId + '\'' +
                ", orderId='" + orderId + '\'' +
                ", review=" + review +
                ", mayLeaveReview=" + mayLeaveReview +
                ", minDateValue='" + minDate + '\'' +
                ", orderStatus=" + orderStatus +
                ", positiveStatusForReview=" + positiveStatus +
                ", dueReviewDate='" + dueReviewDate + '\'' +
                ", productTitle='" + productTitle + '\'' +
                ", productImage='" + productImage + '\'' +
                ", productTotalPrice=" + productTotalPrice +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order: productId, orderId, review, mayLeaveReview, minDate, orderStatus, positiveStatus,
        // dueReviewDate, productTitle, productImage, productTotalPrice, score; the Parcel
        // constructor must read back in exactly this sequence.
        dest.writeString(this.productId);
        dest.writeString(this.orderId);
        // Review, OrderStatus and Price go in as nested Parcelables, so each of those types must
        // itself implement Parcelable.
        dest.writeParcelable(this.review, flags);
        dest.writeByte(this.mayLeaveReview ? (byte) 1 : (byte) 0);
        dest.writeString(this.minDate);
        dest.writeParcelable(this.orderStatus, flags);
        dest.writeByte(this.positiveStatus ? (byte) 1 : (byte) 0);
        dest.writeString(this.dueReviewDate);
        dest.writeString(this.productTitle);
        dest.writeString(this.productImage);
        dest.writeParcelable(this.productTotalPrice, flags);
        dest.writeInt(this.score);
    }

    protected ReviewEntity(Parcel in) {
        this.productId = in.readString();
        this.orderId = in.readString();
        // Each nested Parcelable is read with its own class's loader so the framework can find
        // that class and its CREATOR.
        this.review = in.readParcelable(Review.class.getClassLoader());
        // Nonzero means true, matching the 1/0 byte written for each flag.
        this.mayLeaveReview = in.readByte() != 0;
        this.minDate = in.readString();
        this.orderStatus = in.readParcelable(OrderStatus.class.getClassLoader());
        this.positiveStatus = in.readByte() != 0;
        this.dueReviewDate = in.readString();
        this.productTitle = in.readString();
        this.productImage = in.readString();
        this.productTotalPrice = in.readParcelable(Price.class.getClassLoader());
        // Read last because score is written last; reading it any earlier would shift every value
        // after it.
        this.score = in.readInt();
    }

    public static final Parcelable.Creator<ReviewEntity> CREATOR = new Parcelable.Creator<ReviewEntity>() {
        @Override
        public ReviewEntity createFromParcel(Parcel source) {
            return new ReviewEntity(source);
        }

        @Override
        public ReviewEntity[] newArray(int size) {
            return new ReviewEntity[size];
        }
    };

    public OrderStatus getOrderStatus() {
        return orderStatus;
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

    public String getOrderId() {
        return orderId;
    }

    public String getDueReviewDate() {
        return dueReviewDate;
    }

    /**
     * Writes straight into one ReviewEntity created with the builder; anything left unset keeps
     * the Java defaults of null references, false flags and a score of 0.
     */
    public static class ReviewEntityBuilder {

        private ReviewEntity entity = new ReviewEntity();

        public ReviewEntityBuilder withDueReviewDate(String date) {
            entity.dueReviewDate = date;
            return this;
        }

        public ReviewEntityBuilder withMayLeaveReview(boolean mayLeaveReview) {
            entity.mayLeaveReview = mayLeaveReview;
            return this;
        }

        public ReviewEntityBuilder withOrderId(String orderId) {
            entity.orderId = orderId;
            return this;
        }

        public ReviewEntityBuilder withProductId(String productId) {
            entity.productId = productId;
            return this;
        }

        public ReviewEntityBuilder withProductImage(String url) {
            entity.productImage = url;
            return this;
        }

        public ReviewEntityBuilder withProductTitle(String title) {
            entity.productTitle = title;
            return this;
        }

        public ReviewEntityBuilder withReview(Review review) {
            entity.review = review;
            return this;
        }

        public ReviewEntityBuilder withMinDate(String date) {
            entity.minDate = date;
            return this;
        }

        public ReviewEntityBuilder withScore(int score) {
            entity.score = score;
            return this;
        }

        public ReviewEntityBuilder withOrderStatus(OrderStatus orderStatus) {
            entity.orderStatus = orderStatus;
            return this;
        }

        public ReviewEntityBuilder withPositiveStatus(boolean positiveStatus) {
            entity.positiveStatus = positiveStatus;
            return this;
        }

        /**
         * Returns the builder's instance itself, so further with- calls on this builder change the
         * entity already returned.
         */
        public ReviewEntity build() {
            return entity;
        }

        public ReviewEntityBuilder withProductTotalPrice(Price price) {
            entity.productTotalPrice = price;
            return this;
        }
    }

}
