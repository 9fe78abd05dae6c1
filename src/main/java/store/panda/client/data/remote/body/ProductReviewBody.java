/*
 * Builds the body of a product review: a comment, photo strings, product and order ids, three
 * ratings and a forceDelivered flag, each bound to a JSON key through Gson's SerializedName.
 * Values are written only by the nested builder, which changes one instance in place, and the
 * outer class exposes read-only getters.
 */
package store.panda.client.data.remote.body;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductReviewBody {

    @SerializedName("comment")
    private String comment;

    @SerializedName("forceDelivered")
    private boolean forceDelivered;

    /**
     * Boxed, so a review without a valid order id keeps null here, whereas the int ratings fall
     * back to 0 when unset.
     */
    @SerializedName("orderId")
    private Integer orderId;

    @SerializedName("photos")
    private List<String> photos;

    @SerializedName("productId")
    private String productId;

    @SerializedName("rating")
    private int rating;

    @SerializedName("ratingOfDelivery")
    private int ratingOfDelivery;

    @SerializedName("ratingOfDescription")
    private int ratingOfDescription;

    public String getComment() {
        return comment;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public String getProductId() {
        return productId;
    }

    public int getRating() {
        return rating;
    }

    public int getRatingOfDelivery() {
        return ratingOfDelivery;
    }

    public int getRatingOfDescription() {
        return ratingOfDescription;
    }

    public boolean isForceDelivered() {
        return forceDelivered;
    }

    public static class ProductReviewBodyBuilder {

        /**
         * Created once per builder, and build returns this same object, so setters called later
         * change reviews that were already built.
         */
        private final ProductReviewBody instance;

        public ProductReviewBodyBuilder() {
            this.instance = new ProductReviewBody();
        }

        public ProductReviewBody build() {
            return instance;
        }

        public ProductReviewBodyBuilder setComment(String comment) {
            instance.comment = comment;
            return this;
        }

        /**
         * The parameter names differ from the fields: deliveryRating fills ratingOfDelivery and
         * descriptionRating fills ratingOfDescription, and no range is checked for either.
         */
        public ProductReviewBodyBuilder setDeliveryRating(int deliveryRating) {
            instance.ratingOfDelivery = deliveryRating;
            return this;
        }

        public ProductReviewBodyBuilder setDescriptionRating(int descriptionRating) {
            instance.ratingOfDescription = descriptionRating;
            return this;
        }

        /**
         * Takes a boxed Boolean and unboxes it into the primitive field, so passing null throws
         * NullPointerException.
         */
        public ProductReviewBodyBuilder setForceDelivered(Boolean forceDelivered) {
            instance.forceDelivered = forceDelivered;
            return this;
        }

        /**
         * Example: "123" sets orderId to 123. A non-numeric or null string goes to Timber.d and
         * leaves orderId as it was, which is null if it was never set.
         */
        public ProductReviewBodyBuilder setOrderId(String orderId) {
            // parseInt accepts a sign, so "+7" stores 7 and "-3" stores -3, while a value outside
            // the int range such as "3000000000" also ends in the catch.
            try {
                instance.orderId = Integer.parseInt(orderId);
            } catch (NumberFormatException e) {
                timber.log.Timber.d(e);
            }
            // Returns the builder whether or not parsing succeeded, so a chain of calls continues
            // past a bad order id.
            return this;
        }

        public ProductReviewBodyBuilder setPhotos(List<String> photos) {
            instance.photos = photos;
            return this;
        }

        public ProductReviewBodyBuilder setProductId(String productId) {
            instance.productId = productId;
            return this;
        }

        public ProductReviewBodyBuilder setRating(int rating) {
            instance.rating = rating;
            return this;
        }
    }
}
