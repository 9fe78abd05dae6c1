/*
 * Holds the state, type, title, subtitle and an optional SupportOption button of an action, and
 * carries them between Android components as a Parcelable. The fields have no setters, so their
 * values come from the parcel constructor or from code that fills the private fields directly.
 */
package store.panda.client.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ActionStateInfo implements Parcelable {

    public static final String STATE_ENABLED = "enabled";

    private String state;

    private String type;

    private String title;

    private String subtitle;

    private SupportOption button;

    public SupportOption getButton() {
        return button;
    }

    public String getState() {
        return state;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five fields are written in this exact order, and the parcel constructor reads them
        // back in the same order, so adding or moving a field means changing both places together.
        dest.writeString(this.state);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeParcelable(this.button, flags);
    }

    public ActionStateInfo() {
    }

    protected ActionStateInfo(Parcel in) {
        this.state = in.readString();
        this.type = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        // The SupportOption class loader is passed so the nested Parcelable can be rebuilt, and a
        // null button written by writeParcelable comes back as null.
        this.button = in.readParcelable(SupportOption.class.getClassLoader());
    }

    public static final Parcelable.Creator<ActionStateInfo> CREATOR = new Parcelable.Creator<ActionStateInfo>() {
        @Override
        public ActionStateInfo createFromParcel(Parcel source) {
            return new ActionStateInfo(source);
        }

        @Override
        public ActionStateInfo[] newArray(int size) {
            return new ActionStateInfo[size];

        }
    };
}
