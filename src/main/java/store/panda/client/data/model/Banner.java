/*
 * Holds one banner's server fields (image, redirect link, display window between start and end
 * dates, interval and maximum count) plus a locally attached file, and carries them between
 * Android components through a Parcel. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order. Dates travel as epoch milliseconds, with -1 standing for a null
 * date.
 */
package store.panda.client.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.Date;

public class Banner implements Parcelable {

    private String id;

    private String image;

    private String redirectLink;

    private Date startDate;

    private Date endDate;

    private int interval;

    private int maxCount;

    /**
     * Marked transient, so Java serialization of a Banner skips it. It is attached later through
     * setFile and is still carried in parcels through writeSerializable.
     */
    private transient File file;

    public Banner() {
    }

    public Date getEndDate() {
        return endDate;
    }

    public File getFile() {
        return file;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getInterval() {
        return interval;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public String getRedirectLink() {
        return redirectLink;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setFile(File file) {
        this.file = file;
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.image);
        dest.writeString(this.redirectLink);
        // A null date is written as -1 so the reader can restore null. For example, a missing
        // endDate is written as -1 and read back as null.
        dest.writeLong(startDate != null ? startDate.getTime() : -1);
        dest.writeLong(endDate != null ? endDate.getTime() : -1);
        dest.writeInt(this.interval);
        dest.writeInt(this.maxCount);
        dest.writeSerializable(this.file);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Any mismatch would shift every
     * later value.
     */
    protected Banner(Parcel in) {
        this.id = in.readString();
        this.image = in.readString();
        this.redirectLink = in.readString();

        long startDate = in.readLong();
        this.startDate = (startDate == -1) ? null : new Date(startDate);

        long endDate = in.readLong();
        this.endDate = (endDate == -1) ? null : new Date(endDate);

        this.interval = in.readInt();
        this.maxCount = in.readInt();
        // Cast back from the serializable written last. It comes back null when file was null at
        // write time.
        this.file = (File) in.readSerializable();
    }

    public static final Parcelable.Creator<Banner> CREATOR = new Parcelable.Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel source) {
            return new Banner(source);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };
}
