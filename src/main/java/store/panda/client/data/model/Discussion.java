/*
 * Holds one dispute record. Gson maps it from JSON through the SerializedName keys, and it is
 * passed between Android components as a Parcelable. Dates are parcelled as epoch milliseconds,
 * with -1 standing for null. The parcel constructor reads every field in the same order
 * writeToParcel writes it. A discussion can also be a stub that knows only its id:
 * setIdAndMarkToReload creates that state and isStub reports it.
 */
package store.panda.client.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class Discussion implements Parcelable {

    /**
     * The known values of status; the status field itself is a plain string and is never checked
     * against them here.
     */
    public static final String STATUS_CUSTOMER_WIN = "customer_win";
    public static final String STATUS_VENDOR_WIN = "vendor_win";
    public static final String STATUS_OPEN = "open";
    public static final String STATUS_STANDOFF = "standoff";
    public static final String STATUS_EMPTY = "empty";

    //region fields
    @SerializedName("createAt")
    private Date createdAt;
    @SerializedName("refundAt")
    private Date refundAt;
    @SerializedName("comment")
    private String comment;
    @SerializedName("reason")
    private String reason;
    @SerializedName("images")
    private List<String> images;
    @SerializedName("requestMoneyOnly")
    private boolean requestMoneyOnly;
    @SerializedName("refundPrice")
    private Price refundPrice;
    @SerializedName("id")
    private String id;
    @SerializedName("closedAt")
    private Date closedAt;
    @SerializedName("operatorComment")
    private String operatorComment;
    @SerializedName("status")
    private String status;
    @SerializedName("email")
    private String email;
    @SerializedName("viewed")
    private boolean viewed;
    @SerializedName("shopInfo")
    private ShopInfo shopInfo;

    /**
     * The only field without a JSON key annotation; it is set locally by setIdAndMarkToReload and
     * carried through the parcel like the rest.
     */
    private boolean stub;
    //endregion

    //region getters
    public Date getClosedAt() {
        return closedAt;
    }

    public String getComment() {
        return comment;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public List<String> getImages() {
        return images;
    }

    public String getOperatorComment() {
        return operatorComment;
    }

    public String getReason() {
        return reason;
    }

    public Date getRefundAt() {
        return refundAt;
    }

    public Price getRefundPrice() {
        return refundPrice;
    }

    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    public String getStatus() {
        return status;
    }

    public boolean isRequestMoneyOnly() {
        return requestMoneyOnly;
    }

    public boolean isStub() {
        return stub;
    }

    public boolean isViewed() {
        return viewed;
    }
    //endregion

    public void setIdAndMarkToReload(String id) {
        // Only the id and the stub flag change; every other field keeps its current value, so a
        // stub made from a new instance has null dates, text and shop data.
        this.id = id;
        stub = true;
    }

    @Override
    public String toString() {
        // Includes every field, stub included, and nested objects appear through their own
        // toString.
        return "Discussion{" +
                "createdAt=" + createdAt +
                ", refundAt=" + refundAt +
                ", comment='" + comment + '\'' +
                ", reason='" + reason + '\'' +
                ", images=" + images +
                ", requestMoneyOnly=" + requestMoneyOnly +
                ", refundPrice=" + refundPrice +
                ", id='" + id + '\'' +
                ", closedAt=" + closedAt +
                ", operatorComment='" + operatorComment + '\'' +
                ", status='" + status + '\'' +
                ", email='" + email + '\'' +
                ", viewed=" + viewed +
                ", shopInfo=" + shopInfo +
                ", stub=" + stub +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null date is written as -1 and any other date as its millisecond time; the parcel
        // constructor turns -1 back into null.
        dest.writeLong(this.createdAt != null ? this.createdAt.getTime() : -1);
        dest.writeLong(this.refundAt != null ? this.refundAt.getTime() : -1);
        dest.writeString(this.comment);
        dest.writeString(this.reason);
        // Strings, flags and nested objects follow in a fixed order that the parcel constructor
        // mirrors; a field inserted in only one of the two methods would misalign every read after
        // it.
        dest.writeStringList(this.images);
        dest.writeByte(this.requestMoneyOnly ? (byte) 1 : (byte) 0);
        // Price and ShopInfo are written as nested Parcelables and read back with their own class
        // loaders.
        dest.writeParcelable(this.refundPrice, flags);
        dest.writeString(this.id);
        dest.writeLong(this.closedAt != null ? this.closedAt.getTime() : -1);
        dest.writeString(this.operatorComment);
        dest.writeString(this.status);
        dest.writeString(this.email);
        dest.writeByte(this.viewed ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.shopInfo, flags);
        dest.writeByte(this.stub ? (byte) 1 : (byte) 0);
    }

    public Discussion() {
    }

    protected Discussion(Parcel in) {
        // Each date is first read as a long, so the -1 marker can be told apart from a real time
        // before a Date is built.
        long tmpCreatedAt = in.readLong();
        this.createdAt = tmpCreatedAt == -1 ? null : new Date(tmpCreatedAt);
        long tmpRefundAt = in.readLong();
        this.refundAt = tmpRefundAt == -1 ? null : new Date(tmpRefundAt);
        this.comment = in.readString();
        this.reason = in.readString();
        this.images = in.createStringArrayList();
        this.requestMoneyOnly = in.readByte() != 0;
        this.refundPrice = in.readParcelable(Price.class.getClassLoader());
        this.id = in.readString();
        long tmpClosedAt = in.readLong();
        this.closedAt = tmpClosedAt == -1 ? null : new Date(tmpClosedAt);
        this.operatorComment = in.readString();
        this.status = in.readString();
        this.email = in.readString();
        this.viewed = in.readByte() != 0;
        this.shopInfo = in.readParcelable(ShopInfo.class.getClassLoader());
        // Read last because writeToParcel writes the stub flag last.
        this.stub = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Discussion> CREATOR = new Parcelable.Creator<Discussion>() {
        @Override
        public Discussion createFromParcel(Parcel source) {
            return new Discussion(source);
        }

        @Override
        public Discussion[] newArray(int size) {
            return new Discussion[size];
        }
    };
}
