/*
 * A delivery address sent to the server and passed through a Parcel. The main constructor, the
 * Parcel constructor and writeToParcel must keep the same order of fifteen strings.
 */
package store.panda.client.data.remote.body;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery address as it is sent to the server; it travels between screens as a Parcelable.
 */
public class AddressBody implements Parcelable {

    /**
     * Field order matches the constructor parameters and the parcel order; a new field must go in
     * at the same position in all three.
     */
    private String id;
    private String firstName;
    private String lastName;
    private String email;
    private String country;
    private String phone;
    private String region;
    private String city;
    private String street;
    private String houseNumber;
    private String index;
    private String flat;
    private String housing;
    private String structure;
    private String floor;

    public AddressBody(String id, String firstName, String lastName, String email, String country, String phone, String region,
                       String city, String street, String houseNumber, String index, String flat, String housing, String structure, String floor) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.country = country;
        this.phone = phone;
        this.region = region;
        this.city = city;
        this.street = street;
        this.houseNumber = houseNumber;
        this.index = index;
        this.flat = flat;
        this.housing = housing;
        this.structure = structure;
        this.floor = floor;
    }

    /**
     * Reads fifteen strings. Java evaluates arguments left to right, so the first read becomes id
     * and the last floor; a null written reads back as null.
     */
    protected AddressBody(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The array fixes the write order; it must match the reads in the Parcel constructor or
        // every later field shifts.
        for (String value : new String[]{id, firstName, lastName, email, country, phone, region, city, street, houseNumber, index, flat, housing, structure, floor}) {
            dest.writeString(value);
        }
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild an AddressBody.
     */
    public static final Creator<AddressBody> CREATOR = new Creator<AddressBody>() {
        @Override
        public AddressBody createFromParcel(Parcel in) {
            return new AddressBody(in);
        }

        @Override
        public AddressBody[] newArray(int size) {
            return new AddressBody[size];
        }
    };
}
