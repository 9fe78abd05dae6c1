/*
 * Parcelable value holding a SizeItem, a string and a loaded flag, so it can be passed between
 * Android components. writeToParcel and the Parcel constructor must handle the three fields in the
 * same order. CREATOR is what Android uses to rebuild instances from a Parcel.
 */
package store.panda.client.orders.tracking.model;

import android.os.Parcel;
import android.os.Parcelable;

import store.panda.client.data.remote.misc.SizeItem;

public class TrackingResult implements Parcelable {

    private final SizeItem title;
    private final String info;
    private final boolean loaded;

    public TrackingResult(SizeItem title, String info, boolean loaded) {
        this.title = title;
        this.info = info;
        this.loaded = loaded;
    }

    public String getTitle() {
        return info;
    }

    public SizeItem getInfo() {
        return title;
    }

    public boolean getLoaded() {
        return loaded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as a byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeParcelable(this.title, flags);
        dest.writeString(this.info);
        dest.writeByte(this.loaded ? (byte) 1 : (byte) 0);
    }

    protected TrackingResult(Parcel in) {
        // SizeItem's class loader is needed so readParcelable can find its CREATOR when
        // unmarshalling.
        this.title = in.readParcelable(SizeItem.class.getClassLoader());
        this.info = in.readString();
        this.loaded = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TrackingResult> CREATOR = new Parcelable.Creator<TrackingResult>() {
        @Override
        public TrackingResult createFromParcel(Parcel source) {
            return new TrackingResult(source);
        }

        @Override
        public TrackingResult[] newArray(int size) {
            return new TrackingResult[size];
        }
    };
}
