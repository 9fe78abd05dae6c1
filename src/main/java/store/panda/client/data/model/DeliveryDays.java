/*
 * Holds a minimum and a maximum delivery day count that travels through a Parcel. Instances can be
 * built only from a Parcel, and the two ints are read in the same order that writeToParcel writes
 * them.
 */
package store.panda.client.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DeliveryDays implements Parcelable {

    public static final Parcelable.Creator<DeliveryDays> CREATOR = new Parcelable.Creator<DeliveryDays>() {
        @Override
        public DeliveryDays createFromParcel(Parcel in) {
            return new DeliveryDays(in);
        }

        @Override
        public DeliveryDays[] newArray(int size) {
            return new DeliveryDays[size];
        }
    };

    private int minDeliveryDays;
    private int maxDeliveryDays;

    /**
     * This is the only constructor, so every instance comes from a Parcel. The minimum is read
     * before the maximum.
     */
    public DeliveryDays(Parcel in) {
        minDeliveryDays = in.readInt();
        maxDeliveryDays = in.readInt();
    }

    public int getMaxDeliveryDays() {
        return maxDeliveryDays;
    }

    public int getMinDeliveryDays() {
        return minDeliveryDays;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(minDeliveryDays);
        dest.writeInt(maxDeliveryDays);
    }
}
