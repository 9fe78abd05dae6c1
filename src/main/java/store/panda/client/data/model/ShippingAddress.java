/*
 * Read-only Parcelable shipping address made of eight string fields, with no setters. The
 * constructor, writeToParcel and the Parcel constructor all use one field order, with
 * streetAddress2 ahead of streetAddress1.
 */
package store.panda.client.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShippingAddress implements Parcelable {

	private String phone;
	private String zipcode;
	private String name;
	private String streetAddress2;
	private String state;
	private String streetAddress1;
	private String country;
	private String city;

	/**
	 * Every parameter is a String and streetAddress2 precedes streetAddress1, so a caller passing
	 * lines in natural order would store them swapped without a compile error.
	 */
	public ShippingAddress(String phone, String zipcode, String name, String streetAddress2, String state, String streetAddress1, String country, String city) {
		this.phone = phone;
		this.zipcode = zipcode;
		this.name = name;
		this.streetAddress2 = streetAddress2;
		this.state = state;
		this.streetAddress1 = streetAddress1;
		this.country = country;
		this.city = city;
	}

	public String getCity() {
		return city;
	}

	public String getCountry() {
		return country;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getState() {
		return state;
	}

	public String getStreetAddress1() {
		return streetAddress1;
	}

	public String getStreetAddress2() {
		return streetAddress2;
	}

	public String getZipcode() {
		return zipcode;
	}

	public static final Parcelable.Creator<ShippingAddress> CREATOR = new Parcelable.Creator<ShippingAddress>() {
		@Override
		public ShippingAddress createFromParcel(Parcel source) {
			return new ShippingAddress(source);
		}

		@Override
		public ShippingAddress[] newArray(int size) {
			return new ShippingAddress[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Same eight strings in constructor order. The Parcel constructor reads them back in that
		// sequence, so the two must change together.
		dest.writeString(this.phone);
		dest.writeString(this.zipcode);
		dest.writeString(this.name);
		dest.writeString(this.streetAddress2);
		dest.writeString(this.state);
		dest.writeString(this.streetAddress1);
		dest.writeString(this.country);
		dest.writeString(this.city);
	}

	protected ShippingAddress(Parcel in) {
		// Reads positionally, mirroring writeToParcel.
		this.phone = in.readString();
		this.zipcode = in.readString();
		this.name = in.readString();
		this.streetAddress2 = in.readString();
		this.state = in.readString();
		this.streetAddress1 = in.readString();
		this.country = in.readString();
		this.city = in.readString();
	}
}
