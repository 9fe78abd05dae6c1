/*
 * Holds a shopper's delivery contact details (name, phone, comment) with a chosen WarehouseStock
 * and a DeliveryOption, so they can travel between Android components as a Parcelable. Callers
 * fill it through the nested Builder. The system rebuilds it through CREATOR, which reads the
 * parcel in the same field order that writeToParcel writes it.
 */
package store.panda.client.presentation.screens.delivery.info;

import android.os.Parcel;
import android.os.Parcelable;

import store.panda.client.data.model.WarehouseStock;
import store.panda.client.data.model.DeliveryOption;

public class DeliveryAddress implements Parcelable {

    /**
     * build returns the very instance the setters fill, not a copy, so a setter called after build
     * still changes the object already handed out.
     */
    public static class Builder {

        private DeliveryAddress info = new DeliveryAddress();

        /**
         * Mind the types: this setter stores a WarehouseStock in deliveryOption, while setAddress
         * stores a DeliveryOption in address.
         */
        public Builder setDeliveryOption(WarehouseStock deliveryOption) {
            info.deliveryOption = deliveryOption;
            return this;
        }

        public Builder setName(String name) {
            info.name = name;
            return this;
        }

        public Builder setComment(String comment) {
            info.comment = comment;
            return this;
        }

        public Builder setAddress(DeliveryOption address) {
            info.address = address;
            return this;
        }

        public Builder setPhone(String phone) {
            info.phone = phone;
            return this;
        }

        public DeliveryAddress build() {
            return info;
        }
    }

    private String name;
    private String phone;

    private DeliveryOption address;

    private WarehouseStock deliveryOption;

    private String comment;

    public DeliveryAddress() {

    }

    public String getName() {
        return name;
    }

    public String getComment() {
        return comment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order name, phone, deliveryOption, address, comment must match the read order
        // in the Parcel constructor exactly; swapping two lines shifts every later field.
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeParcelable(this.deliveryOption, flags);
        dest.writeParcelable(this.address, flags);
        dest.writeString(this.comment);
    }

    protected DeliveryAddress(Parcel in) {
        this.name = in.readString();
        this.phone = in.readString();
        // Each nested parcelable is read with its own class's loader so the framework can find
        // that class when recreating it.
        this.deliveryOption = in.readParcelable(WarehouseStock.class.getClassLoader());
        this.address = in.readParcelable(DeliveryOption.class.getClassLoader());
        this.comment = in.readString();
    }

    public static final Parcelable.Creator<DeliveryAddress> CREATOR = new Parcelable.Creator<DeliveryAddress>() {
        @Override
        public DeliveryAddress createFromParcel(Parcel source) {
            return new DeliveryAddress(source);
        }

        @Override
        public DeliveryAddress[] newArray(int size) {
            return new DeliveryAddress[size];
        }
    };

    public DeliveryOption getAddress() {
        return address;
    }

    public WarehouseStock getDeliveryOption() {
        return deliveryOption;
    }

    public String getPhone() {
        return phone;
    }

}
