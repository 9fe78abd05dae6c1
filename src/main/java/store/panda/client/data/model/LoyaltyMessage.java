/*
 * Holds one loyalty-program message made of text, an image, the points earned and spent, and a
 * date. Setters allow everything except spendPoints to be replaced after construction. Instances
 * can be passed through a Parcel, where writeToParcel and the protected Parcel constructor agree
 * on a field order.
 */
package store.panda.client.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class LoyaltyMessage implements Parcelable {

    public static final Creator<LoyaltyMessage> CREATOR = new Creator<LoyaltyMessage>() {
        @Override
        public LoyaltyMessage createFromParcel(Parcel in) {
            return new LoyaltyMessage(in);
        }

        @Override
        public LoyaltyMessage[] newArray(int size) {
            return new LoyaltyMessage[size];
        }
    };

    private String id;
    private String message;
    private int earnPoints;
    private int spendPoints;
    private String image;
    private Date dateTime;

    /**
     * The date argument is stored as dateTime, and the other arguments go to the fields of the
     * same name.
     */
    public LoyaltyMessage(final String id,
                          final String message,
                          final Date date,
                          final int earnPoints,
                          final int spendPoints,
                          final String image) {
        this.id = id;
        this.message = message;
        dateTime = date;
        this.earnPoints = earnPoints;
        this.spendPoints = spendPoints;
        this.image = image;
    }

    public Date getDateTime() {
        return dateTime;
    }

    public int getEarnPoints() {
        return earnPoints;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getMessage() {
        return message;
    }

    public int getSpendPoints() {
        return spendPoints;
    }

    /**
     * Setters change the object in place, so every holder of a shared instance sees the new
     * values.
     */
    public void setDateTime(final Date dateTime) {
        this.dateTime = dateTime;
    }

    public void setEarnPoints(final int earnPoints) {
        this.earnPoints = earnPoints;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setImage(final String image) {
        this.image = image;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes, id, message, earnPoints, spendPoints and image, sets the parcel
     * layout that the protected constructor reads back.
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        parcel.writeString(id);
        parcel.writeString(message);
        parcel.writeInt(earnPoints);
        parcel.writeInt(spendPoints);
        parcel.writeString(image);
    }

    /**
     * Reads the fields in the order writeToParcel writes them. Any new parcelled field has to be
     * added at the same position in both methods.
     */
    protected LoyaltyMessage(final Parcel in) {
        this.id = in.readString();
        this.message = in.readString();
        this.earnPoints = in.readInt();
        this.spendPoints = in.readInt();
        this.image = in.readString();
    }
}
