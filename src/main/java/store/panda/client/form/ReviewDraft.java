/*
 * Holds a review being composed (product id, title, body, photo URL, summary and a recommend flag)
 * and passes it between components as a Parcelable. ReviewDraftBuilder fills the fields, and
 * setPhotoUrl is the only way to change one afterward. writeToParcel and the Parcel constructor
 * share one positional order: five strings, then one byte for the flag.
 */
package store.panda.client.form;

import android.os.Parcel;
import android.os.Parcelable;

public class ReviewDraft implements Parcelable {

    private String productId;
    private String title;
    private String body;
    private String photoUrl;
    private String summary;
    private boolean recommended;

    public ReviewDraft() {
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of these strings may be null; Parcel.writeString records the null and readString
        // returns it, so missing fields survive the round trip.
        dest.writeString(this.productId);
        dest.writeString(this.title);
        dest.writeString(this.body);
        dest.writeString(this.photoUrl);
        dest.writeString(this.summary);
        dest.writeByte(this.recommended ? (byte) 1 : (byte) 0);
    }

    protected ReviewDraft(Parcel in) {
        this.productId = in.readString();
        this.title = in.readString();
        this.body = in.readString();
        this.photoUrl = in.readString();
        this.summary = in.readString();
        // Nonzero means true, matching the 1/0 byte written last in writeToParcel.
        this.recommended = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ReviewDraft> CREATOR = new Parcelable.Creator<ReviewDraft>() {
        @Override
        public ReviewDraft createFromParcel(Parcel source) {
            return new ReviewDraft(source);
        }

        @Override
        public ReviewDraft[] newArray(int size) {
            return new ReviewDraft[size];
        }
    };

    public String getSummary() {
        return summary;
    }

    public String getBody() {
        return body;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean getRecommended() {
        return recommended;
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public static class ReviewDraftBuilder {
        private ReviewDraft draft = new ReviewDraft();

        public ReviewDraftBuilder withTitle(String title) {
            draft.title = title;
            return this;
        }

        public ReviewDraftBuilder withSummary(String summary) {
            draft.summary = summary;
            return this;
        }

        public ReviewDraftBuilder withProductId(String id) {
            draft.productId = id;
            return this;
        }

        public ReviewDraftBuilder withBody(String body) {
            draft.body = body;
            return this;
        }

        public ReviewDraftBuilder withPhotoUrl(String photoUrl) {
            draft.photoUrl = photoUrl;
            return this;
        }

        /**
         * The argument is unboxed into a primitive field, so a null argument throws
         * NullPointerException.
         */
        public ReviewDraftBuilder withRecommended(Boolean recommended) {
            draft.recommended = recommended;
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy, so further with- calls on the same
         * builder alter the draft already returned.
         */
        public ReviewDraft build() {
            return draft;
        }

    }
}
