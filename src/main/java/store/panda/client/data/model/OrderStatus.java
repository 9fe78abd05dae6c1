/*
 * Carries an order's status code, its display text and its background color string, written to and
 * read from a Parcel as three strings in one order. The nested StatusCode enum maps known code
 * strings to constants and marks which of them count as canceled. resolveCode turns a raw
 * statusCode string into that enum. The only constructor reads from a Parcel, and setStatusCode is
 * the only setter.
 */
package store.panda.client.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class OrderStatus implements Parcelable {

    private String statusCode;
    private String status;
    private String backgroundColor;

    /**
     * Reads the three strings in the order writeToParcel writes them.
     */
    public OrderStatus(Parcel parcel) {
        statusCode = parcel.readString();
        status = parcel.readString();
        backgroundColor = parcel.readString();
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return "OrderStatus{" +
                "statusCode='" + statusCode + '\'' +
                ", status='" + status + '\'' +
                ", backgroundColor='" + backgroundColor + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(statusCode);
        parcel.writeString(status);
        parcel.writeString(backgroundColor);
    }

    public static final Creator<OrderStatus> CREATOR = new Creator<OrderStatus>() {
        @Override
        public OrderStatus createFromParcel(Parcel source) {
            return new OrderStatus(source);
        }

        @Override
        public OrderStatus[] newArray(int size) {
            return new OrderStatus[size];
        }
    };

    /**
     * Each constant pairs its code string with a canceled flag. CLOSED, DECLINED and REFUNDED are
     * the three canceled constants.
     */
    public enum StatusCode {

        NEW("new", false),
        PAID("paid", false),
        REVIEW("review", false),
        APPROVED("approved", false),
        SHIPPED("shipped", false),
        AT_THE_POST_OFFICE("atThePostOffice", false),
        DELIVERED("delivered", false),
        CLOSED("closed", true),
        DECLINED("declined", true),
        REFUNDED("refunded", true);

        private final String value;

        private final boolean canceled;

        StatusCode(String value, boolean canceled) {
            this.value = value;
            this.canceled = canceled;
        }

        /**
         * Scans every constant and compares with TextUtils.equals, so matching is case-sensitive.
         * An unknown or null code returns null, and callers must check for it. For example,
         * "atThePostOffice" gives AT_THE_POST_OFFICE, while "Paid" gives null.
         */
        public static StatusCode resolveCode(String code) {
            for (StatusCode currentStatusCode : values()) {
                if (TextUtils.equals(code, currentStatusCode.getValue())) {
                    return currentStatusCode;
                }
            }
            return null;
        }

        public String getValue() {
            return value;
        }

        public boolean isCanceled() {
            return canceled;
        }

        /**
         * CLOSED counts here even though it is also canceled, while DELIVERED is not canceled.
         */
        public boolean isClosedOrDelivered() {
            return this == CLOSED || this == DELIVERED;
        }
    }
}
