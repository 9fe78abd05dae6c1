/*
 * Holds a promo countdown's title and its seconds left, together with the moment the object was
 * created, and keeps all three across Parcel round trips.
 */
package store.panda.client.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PromoTimer implements Parcelable {

    private long initSince;

    private long secondsLeft;

    private String title;

    public PromoTimer() {
        // Stores whole seconds since the epoch and drops the milliseconds, so 12,345,678 ms gives
        // 12,345.
        initSince = System.currentTimeMillis() / 1000;
    }

    public long getInitSince() {
        return initSince;
    }

    public long getSecondsLeft() {
        return secondsLeft;
    }

    public String getTitle() {
        return title;
    }

    public void setSecondsLeft(long secondsLeft) {
        this.secondsLeft = secondsLeft;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.initSince);
        dest.writeLong(this.secondsLeft);
        dest.writeString(this.title);
    }

    protected PromoTimer(Parcel in) {
        // Restores the saved creation time instead of taking a new one, so a rebuilt timer keeps
        // its original reference moment.
        this.initSince = in.readLong();
        this.secondsLeft = in.readLong();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<PromoTimer> CREATOR = new Parcelable.Creator<PromoTimer>() {
        @Override
        public PromoTimer createFromParcel(Parcel source) {
            return new PromoTimer(source);
        }

        @Override
        public PromoTimer[] newArray(int size) {
            return new PromoTimer[size];
        }
    };
}
