/*
 * Tracking details made of address text and a structured address, delivery option and delivery
 * stats, status, an event list, shipping name, tracking number and post office. They are read from
 * JSON and passed between Android components as a Parcelable. The Parcel holds values by position
 * only, so writeToParcel and the Parcel constructor must keep the same sequence, which differs
 * from the order the fields are declared in.
 */
package store.panda.client.data.remote.misc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import store.panda.client.data.model.DeliveryDays;
import store.panda.client.data.model.DeliveryOption;
import store.panda.client.data.model.PostOffice;
import store.panda.client.data.model.OrderStatus;
import store.panda.client.data.model.ServiceEvent;
import store.panda.client.data.model.ShippingAddress;

public class TrackingData implements Parcelable {
    private String address;
    private DeliveryOption deliveryInfo;
    private DeliveryDays deliveryStat;
    private List<ServiceEvent> events;
    private ShippingAddress rawAddress;
    private String shippingName;
    private OrderStatus status;
    private String trackingNumber;
    private PostOffice postOffice;

    public TrackingData() {
    }

    public String getAddress() {
        return address;
    }

    public DeliveryOption getDeliveryInfo() {
        return deliveryInfo;
    }

    public DeliveryDays getDeliveryStat() {
        return deliveryStat;
    }

    /**
     * The getter name differs from its field. JSON fills the events field, not anything named
     * after this getter.
     */
    public List<ServiceEvent> getEventList() {
        return events;
    }

    public PostOffice getPostOffice() {
        return postOffice;
    }

    public ShippingAddress getRawAddress() {
        return rawAddress;
    }

    public String getShippingName() {
        return shippingName;
    }

    public OrderStatus getStatus() {
        return status;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write sequence: address, shipping name, delivery info, delivery stat, status, events,
        // raw address, tracking number, post office. Any change here must be mirrored in the
        // Parcel constructor below.
        dest.writeString(this.address);
        dest.writeString(this.shippingName);
        // Nested Parcelables are written with their class names, so the constructor reads each one
        // back with its own class's loader.
        dest.writeParcelable(this.deliveryInfo, flags);
        dest.writeParcelable(this.deliveryStat, flags);
        dest.writeParcelable(this.status, flags);
        // A null event list is written as a marker and comes back as null; otherwise each item is
        // rebuilt through ServiceEvent.CREATOR.
        dest.writeTypedList(this.events);
        dest.writeParcelable(this.rawAddress, flags);
        dest.writeString(this.trackingNumber);
        dest.writeParcelable(this.postOffice, flags);
    }

    protected TrackingData(Parcel in) {
        this.address = in.readString();
        this.shippingName = in.readString();
        this.deliveryInfo = in.readParcelable(DeliveryOption.class.getClassLoader());
        this.deliveryStat = in.readParcelable(DeliveryDays.class.getClassLoader());
        this.status = in.readParcelable(OrderStatus.class.getClassLoader());
        this.events = in.createTypedArrayList(ServiceEvent.CREATOR);
        this.rawAddress = in.readParcelable(ShippingAddress.class.getClassLoader());
        this.trackingNumber = in.readString();
        this.postOffice = in.readParcelable(PostOffice.class.getClassLoader());
    }

    public static final Creator<TrackingData> CREATOR = new Creator<TrackingData>() {
        @Override
        public TrackingData createFromParcel(Parcel source) {
            return new TrackingData(source);
        }

        @Override
        public TrackingData[] newArray(int size) {
            return new TrackingData[size];
        }
    };
}
