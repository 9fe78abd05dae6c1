/*
 * Carries the delivery choices for a screen as a Parcelable: a list of WarehouseStock options plus
 * carrier, estimate and note text. It is filled through the Builder, and setNoteAndCarrier can
 * later replace the note and carrier on an existing instance. The parcel constructor reads the
 * fields back in the order that writeToParcel writes them.
 */
package store.panda.client.presentation.screens.delivery.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import store.panda.client.data.model.WarehouseStock;

public class DeliveryInfo implements Parcelable {

    public static class Builder {

        /**
         * build hands back this same instance, so setter calls made on the builder afterwards
         * still alter it.
         */
        private final DeliveryInfo info = new DeliveryInfo();

        public Builder setOptions(List<WarehouseStock> options) {
            info.options = options;
            return this;
        }

        public Builder setCarrier(String carrier) {
            info.carrier = carrier;
            return this;
        }

        public Builder setNote(String note) {
            info.note = note;
            return this;
        }

        public Builder setEstimate(String estimate) {
            info.estimate = estimate;
            return this;
        }

        public DeliveryInfo build() {
            return info;
        }
    }

    private List<WarehouseStock> options;
    private String carrier;
    private String estimate;

    private String note;

    /**
     * Empty constructor leaves every field null until the Builder or setNoteAndCarrier fills it.
     */
    public DeliveryInfo() {

    }

    public String getNote() {
        return note;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each WarehouseStock through its own writeToParcel. A null list is
        // written as a marker that createTypedArrayList turns back into null, so a missing options
        // list comes back as null, not as an empty list.
        dest.writeTypedList(options);
        dest.writeString(this.carrier);
        dest.writeString(this.estimate);
        dest.writeString(this.note);
    }

    protected DeliveryInfo(Parcel in) {
        // Needs WarehouseStock.CREATOR to rebuild each element; the order options, carrier,
        // estimate, note must match writeToParcel.
        this.options = in.createTypedArrayList(WarehouseStock.CREATOR);
        this.carrier = in.readString();
        this.estimate = in.readString();
        this.note = in.readString();
    }

    public static final Parcelable.Creator<DeliveryInfo> CREATOR = new Parcelable.Creator<DeliveryInfo>() {
        @Override
        public DeliveryInfo createFromParcel(Parcel source) {
            return new DeliveryInfo(source);
        }

        @Override
        public DeliveryInfo[] newArray(int size) {
            return new DeliveryInfo[size];
        }
    };

    public List<WarehouseStock> getOptions() {
        return options;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getEstimate() {
        return estimate;
    }

    /**
     * Overwrites only note and carrier; options and estimate keep whatever the Builder set.
     */
    public void setNoteAndCarrier(String note, String carrier) {
        this.carrier = carrier;
        this.note = note;
    }

}
