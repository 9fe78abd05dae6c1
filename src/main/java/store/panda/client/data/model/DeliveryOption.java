/*
 * Describes one delivery choice: its title, price, shipping name, expected day range, due-date
 * range and accepted payment types. It is passed between components as a Parcel. The Parcel
 * constructor must read the fields in the same order that writeToParcel writes them. Dates travel
 * as epoch milliseconds, with -1 marking a null date, and price is nested as its own Parcelable.
 * After construction, price is the only field a setter can change.
 */
package store.panda.client.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

@SuppressWarnings("unused")
public class DeliveryOption implements Parcelable {

    public static final Creator<DeliveryOption> CREATOR = new Creator<DeliveryOption>() {
        @Override
        public DeliveryOption createFromParcel(final Parcel in) {
            return new DeliveryOption(in);
        }

        @Override
        public DeliveryOption[] newArray(final int size) {
            return new DeliveryOption[size];
        }
    };

    private String id;
    private String title;
    private Date dueDateMin;
    private Date dueDateMax;
    private String dueDateMaxFormatted;
    private Price price;
    private String shippingName;
    private int daysCountMin;
    private int daysCountMax;
    private List<String> paymentTypes;

    /**
     * Sets only the two dates, leaving the other fields null or zero.
     */
    public DeliveryOption(final Date dueDateMin, final Date dueDateMax) {
        this.dueDateMin = dueDateMin;
        this.dueDateMax = dueDateMax;
    }

    protected DeliveryOption(final Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        // A value of -1 means a missing date, mirroring writeToParcel, so a date exactly one
        // millisecond before the epoch would read back as null.
        final long tmpDueDateMin = in.readLong();
        this.dueDateMin = tmpDueDateMin == -1 ? null : new Date(tmpDueDateMin);
        final long tmpDueDateMax = in.readLong();
        this.dueDateMax = tmpDueDateMax == -1 ? null : new Date(tmpDueDateMax);
        this.dueDateMaxFormatted = in.readString();
        // Price's class loader lets readParcelable find Price's CREATOR.
        this.price = in.readParcelable(Price.class.getClassLoader());
        this.shippingName = in.readString();
        this.daysCountMin = in.readInt();
        this.daysCountMax = in.readInt();
        // Pairs with writeStringList, and a list written as null comes back as null.
        this.paymentTypes = in.createStringArrayList();
    }

    public DeliveryOption() {
    }

    public int getDaysCountMax() {
        return daysCountMax;
    }

    public int getDaysCountMin() {
        return daysCountMin;
    }

    public Date getDueDateMax() {
        return dueDateMax;
    }

    public String getDueDateMaxFormatted() {
        return dueDateMaxFormatted;
    }

    public Date getDueDateMin() {
        return dueDateMin;
    }

    public String getId() {
        return id;
    }

    public List<String> getPaymentTypes() {
        return paymentTypes;
    }

    public Price getPrice() {
        return price;
    }

    public String getShippingName() {
        return shippingName;
    }

    public String getTitle() {
        return title;
    }

    public void setPrice(final Price price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        // Writes epoch milliseconds, or -1 for null. For example, a null dueDateMin is written as
        // -1 and read back as null.
        dest.writeLong(dueDateMin != null ? dueDateMin.getTime() : -1);
        dest.writeLong(dueDateMax != null ? dueDateMax.getTime() : -1);
        dest.writeString(this.dueDateMaxFormatted);
        // Nested Parcelable; the reading side needs Price's class loader to rebuild it.
        dest.writeParcelable(this.price, flags);
        dest.writeString(this.shippingName);
        dest.writeInt(this.daysCountMin);
        dest.writeInt(this.daysCountMax);
        dest.writeStringList(this.paymentTypes);
    }
}
