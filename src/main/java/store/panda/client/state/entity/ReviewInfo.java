/*
 * Holds a review with its id, a Discussion, creation date, text, attachment list and reply, and
 * passes it between components as a Parcelable. Because the no-argument constructor is private,
 * outside code creates instances through ReviewInfoBuilder. The builder sets every field except
 * reply, which setReply attaches to an already built instance. Writing and reading the Parcel
 * follow the same six-step order.
 */
package store.panda.client.state.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

import store.panda.client.data.model.ActionStateInfo;
import store.panda.client.data.model.Discussion;

public class ReviewInfo implements Parcelable {
    private String reviewId;

    private Discussion product;
    private Date createdAt;
    private String text;
    private List<ActionStateInfo> attachments;
    private ActionStateInfo reply;

    /**
     * Private, so new instances come only from the builder or, through CREATOR, from the Parcel
     * constructor.
     */
    private ReviewInfo() {
    }


    public List<ActionStateInfo> getAttachments() {
        return attachments;
    }

    public String getReviewId() {
        return reviewId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.reviewId);
        dest.writeParcelable(this.product, flags);
        // -1 marks a missing date
        dest.writeLong(this.createdAt != null ? this.createdAt.getTime() : -1);
        dest.writeString(this.text);
        // Pairs with createTypedArrayList below: a null list is written as a marker and read back
        // as null, and each element is rebuilt through ActionStateInfo.CREATOR.
        dest.writeTypedList(this.attachments);
        dest.writeParcelable(this.reply, flags);
    }

    protected ReviewInfo(Parcel in) {
        this.reviewId = in.readString();
        this.product = in.readParcelable(Discussion.class.getClassLoader());
        long tmpCreatedAt = in.readLong();
        // A createdAt exactly one millisecond before the epoch has the time -1, the same as the
        // marker, so it also reads back as null.
        this.createdAt = tmpCreatedAt == -1 ? null : new Date(tmpCreatedAt);
        this.text = in.readString();
        this.attachments = in.createTypedArrayList(ActionStateInfo.CREATOR);
        this.reply = in.readParcelable(ActionStateInfo.class.getClassLoader());
    }

    public static final Creator<ReviewInfo> CREATOR = new Creator<ReviewInfo>() {
        @Override
        public ReviewInfo createFromParcel(Parcel source) {
            return new ReviewInfo(source);
        }

        @Override
        public ReviewInfo[] newArray(int size) {
            return new ReviewInfo[size];
        }
    };

    public ActionStateInfo getReply() {
        return reply;
    }


    public Discussion getProduct() {
        return product;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sets reviewId, text, attachments, product and createdAt; build returns the builder's own
     * instance rather than a copy.
     */
    public static class ReviewInfoBuilder {

        private ReviewInfo info = new ReviewInfo();

        public ReviewInfoBuilder withReviewId(String id) {
            info.reviewId = id;
            return this;
        }

        public ReviewInfoBuilder withText(String text) {
            info.text = text;
            return this;
        }

        public ReviewInfoBuilder withAttachments(List<ActionStateInfo> attachments) {
            info.attachments = attachments;
            return this;
        }

        public ReviewInfoBuilder withProduct(Discussion discussion) {
            info.product = discussion;
            return this;
        }

        public ReviewInfoBuilder withCreatedAt(Date date) {
            info.createdAt = date;
            return this;
        }

        public ReviewInfo build() {
            return info;
        }
    }

    /**
     * The only way to set reply, since the builder has no method for it; it changes an already
     * built instance in place.
     */
    public void setReply(ActionStateInfo reply) {
        this.reply = reply;
    }
}
