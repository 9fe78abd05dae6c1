/*
 * Holds one support option, with a type, a title and an enabled flag, and carries it between
 * Android components as a Parcelable.
 */
package store.panda.client.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SupportOption implements Parcelable {

    /**
     * A value of type that callers can compare with getType; type is not checked against it here.
     */
    public static final String TYPE_SUPPORT = "support";

    private String type;
    private String title;
    private boolean enabled;

    public SupportOption() {}

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.title);
        // The flag travels as a byte, 1 or 0, and any nonzero byte reads back as true. The order
        // type, title, flag matches the parcel constructor.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
    }

    protected SupportOption(Parcel in) {
        this.type = in.readString();
        this.title = in.readString();
        this.enabled = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SupportOption> CREATOR = new Parcelable.Creator<SupportOption>() {
        @Override
        public SupportOption createFromParcel(Parcel source) {
            return new SupportOption(source);
        }

        @Override
        public SupportOption[] newArray(int size) {
            return new SupportOption[size];
        }
    };
}
