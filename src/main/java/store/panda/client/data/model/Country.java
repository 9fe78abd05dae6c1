/*
 * Represents a country with its calling code, short code and display title. It can serve as a
 * settings entry and can pass through a Parcel. Equality and hashing look only at code, so two
 * countries with the same code but different titles or calling codes are equal and collide in hash
 * sets. CountryBuilder is an alternative to the three-argument constructor.
 */
package store.panda.client.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import store.panda.client.presentation.screens.profile.settings.SettingsData;

public class Country implements Parcelable, SettingsData {

    private int callingCode;
    private String code;
    private String title;

    public Country() {
    }

    public Country(int callingCode, String code, String title) {
        this.callingCode = callingCode;
        this.code = code;
        this.title = title;
    }

    public int getCallingCode() {
        return callingCode;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses an exact class match rather than instanceof, so a subclass instance never equals a
        // Country.
        if (o == null || Country.class != o.getClass()) {
            return false;
        }

        Country country = (Country) o;

        // Compares code alone and handles null. Two countries with null codes are equal, while one
        // null and one non-null code are not.
        return !(code != null ? !code.equals(country.code) : country.code != null);

    }

    @Override
    public int hashCode() {
        // Hashes only code, with 0 for null, matching equals so that equal countries hash alike.
        return code != null ? code.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Country{"
                + "callingCode=" + callingCode
                + ", code='" + code + '\''
                + ", title='" + title + '\''
                + '}';
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.callingCode);
        dest.writeString(this.code);
        dest.writeString(this.title);
    }

    /**
     * Reads the int and then the two strings, in the order writeToParcel writes them.
     */
    protected Country(Parcel in) {
        this.callingCode = in.readInt();
        this.code = in.readString();
        this.title = in.readString();
    }

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel source) {
            return new Country(source);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    public static class CountryBuilder {

        private final Country instance;

        public CountryBuilder() {
            instance = new Country();
        }

        /**
         * Returns the same instance each time, so later setter calls still change it.
         */
        public Country build() {
            return instance;
        }

        public CountryBuilder setCallingCode(int code) {
            instance.callingCode = code;
            return this;
        }

        public CountryBuilder setCountryCode(String code) {
            instance.code = code;
            return this;
        }

        public CountryBuilder setTitle(String title) {
            instance.title = title;
            return this;
        }
    }
}
