/*
 * Pairs a code with its display title so it can serve as settings data and be passed through a
 * Parcel. Equality compares both strings by value. writeToParcel and the Parcel constructor must
 * keep the same order, with code first and title second.
 */
package store.panda.client.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import store.panda.client.presentation.screens.profile.settings.SettingsData;

public class CodeTitlePair implements Parcelable, SettingsData {

    public static final Creator<CodeTitlePair> CREATOR = new Creator<CodeTitlePair>() {
        @Override
        public CodeTitlePair createFromParcel(Parcel in) {
            return new CodeTitlePair(in);
        }

        @Override
        public CodeTitlePair[] newArray(int size) {
            return new CodeTitlePair[size];
        }
    };
    private String code;
    private String title;

    public CodeTitlePair(String code, String title) {
        this.code = code;
        this.title = title;
    }

    @Override
    public boolean equals(Object arg) {
        if (this == arg) {
            return true;
        }

        // An exact class match is required, so subclasses never compare equal.
        if (arg == null || arg.getClass() != CodeTitlePair.class) {
            return false;
        }

        final CodeTitlePair that = (CodeTitlePair) arg;

        // equals is called directly on code and title, so both must be non-null before comparison.
        if (!code.equals(that.code)) {
            return false;
        }

        return title.equals(that.title);
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        int result = this.code.hashCode();
        return 31 * result + this.code.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(code);
        parcel.writeString(title);
    }

    /**
     * Reads code and then title, which is the order that writeToParcel writes them.
     */
    protected CodeTitlePair(Parcel in) {
        this.code = in.readString();
        this.title = in.readString();
    }
}
