/*
 * One size option made of svg, id and title strings. It is read from JSON under the fixed keys
 * given by SerializedName and can be sent between Android components as a Parcelable.
 */
package store.panda.client.data.remote.misc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SizeItem implements Parcelable {
    @SerializedName("svg")
    private String svg;
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;

    public SizeItem() {
    }

    public String getId() {
        return id;
    }

    public String getSvg() {
        return svg;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, svg, id, then title, must match the Parcel constructor below. A Parcel
        // stores values by position only, so swapping two lines would put each string into the
        // wrong field.
        dest.writeString(this.svg);
        dest.writeString(this.id);
        dest.writeString(this.title);
    }

    /**
     * Reads the strings back in the same order writeToParcel wrote them; a null written there
     * comes back as null.
     */
    protected SizeItem(Parcel in) {
        this.svg = in.readString();
        this.id = in.readString();
        this.title = in.readString();
    }

    public static final Creator<SizeItem> CREATOR = new Creator<SizeItem>() {
        @Override
        public SizeItem createFromParcel(Parcel source) {
            return new SizeItem(source);
        }

        @Override
        public SizeItem[] newArray(int size) {
            return new SizeItem[size];
        }
    };
}
