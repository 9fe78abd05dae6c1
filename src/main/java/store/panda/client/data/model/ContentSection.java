/*
 * A titled block of text lines plus a flag saying whether it has external content, passed between
 * Android components as a Parcelable.
 */
package store.panda.client.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ContentSection implements Parcelable {

    private String title;

    private List<String> content;

    private boolean hasExternalContent;

    public List<String> getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHasExternalContent() {
        return hasExternalContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeStringList(this.content);
        // The flag goes into the parcel as byte 1 or 0, and the parcel constructor turns any
        // non-zero byte back into true.
        dest.writeByte(this.hasExternalContent ? (byte) 1 : (byte) 0);
    }

    public ContentSection() {
    }

    protected ContentSection(Parcel in) {
        this.title = in.readString();
        // Reads in the same order writeToParcel used: the title, then the string list, then the
        // flag byte.
        this.content = in.createStringArrayList();
        this.hasExternalContent = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ContentSection> CREATOR = new Parcelable.Creator<ContentSection>() {
        @Override
        public ContentSection createFromParcel(Parcel source) {
            return new ContentSection(source);
        }

        @Override
        public ContentSection[] newArray(int size) {
            return new ContentSection[size];
        }
    };
}
