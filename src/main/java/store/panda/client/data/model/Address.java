/*
 * Parcelable, Identifiable postal and contact address: names, email, phone with an optional phone
 * code, and location parts from country down to flat, plus a fullAddress string. The two field
 * constructors differ only in phoneCode: the 16-argument one delegates to the 15-argument one,
 * then sets it. Only the location fields have setters, so names, contacts and id are fixed once
 * constructed. All 17 fields cross a Parcel as strings in one shared order.
 */
package store.panda.client.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Address implements Parcelable, Identifiable {

	private String id;
	private String firstName;
	private String lastName;
	private String fathersName;
	private String email;
	private String phone;
	private String phoneCode;
	private String country;
	private String region;
	private String city;
	private String street;
	private String index;
	private String houseNumber;
	private String housing;
	private String structure;
	private String flat;
	/**
	 * No constructor or setter shown here assigns fullAddress; among this class's code only the
	 * Parcel constructor fills it.
	 */
	private String fullAddress;

	/**
	 * Leaves phoneCode and fullAddress null. Every parameter is a String, so a swapped argument
	 * still compiles and silently lands in the wrong field.
	 */
	public Address(String id, String firstName, String lastName, String fathersName, String email, String phone, String country, String region, String city, String street, String index, String houseNumber, String housing, String structure, String flat) {
		this.id = id;
		this.firstName = firstName;
		this.lastName = lastName;
		this.fathersName = fathersName;
		this.email = email;
		this.phone = phone;
		this.country = country;
		this.region = region;
		this.city = city;
		this.street = street;
		this.index = index;
		this.houseNumber = houseNumber;
		this.housing = housing;
		this.structure = structure;
		this.flat = flat;
	}

	public String getCity() {
		return city;
	}

	public String getCountry() {
		return country;
	}

	public String getEmail() {
		return email;
	}

	public String getFathersName() {
		return fathersName;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getFlat() {
		return flat;
	}

	public String getFullAddress() {
		return fullAddress;
	}

	public String getHouseNumber() {
		return houseNumber;
	}

	public String getHousing() {
		return housing;
	}

	@Override
	public String getId() {
		return id;
	}

	public String getIndex() {
		return index;
	}

	public String getLastName() {
		return lastName;
	}

	public String getPhone() {
		return phone;
	}

	public String getPhoneCode() {
		return phoneCode;
	}

	public String getRegion() {
		return region;
	}

	public String getStreet() {
		return street;
	}

	public String getStructure() {
		return structure;
	}

	/**
	 * Setters exist only for city, country, flat, houseNumber, housing, index, region, street and
	 * structure. None exists for id, the name parts, email, phone, phoneCode or fullAddress.
	 */
	public void setCity(String city) {
		this.city = city;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setFlat(String flat) {
		this.flat = flat;
	}

	public void setHouseNumber(String houseNumber) {
		this.houseNumber = houseNumber;
	}

	public void setHousing(String housing) {
		this.housing = housing;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public void setStructure(String structure) {
		this.structure = structure;
	}

	@Override
	public String toString() {
		return "Address{" +
				"id='" + id + '\'' +
				", firstName='" + firstName + '\'' +
				", lastName='" + lastName + '\'' +
				", fathersName='" + fathersName + '\'' +
				", email='" + email + '\'' +
				", phone='" + phone + '\'' +
				", phoneCode='" + phoneCode + '\'' +
				", country='" + country + '\'' +
				", region='" + region + '\'' +
				", city='" + city + '\'' +
				", street='" + street + '\'' +
				", index='" + index + '\'' +
				", houseNumber='" + houseNumber + '\'' +
				", housing='" + housing + '\'' +
				", structure='" + structure + '\'' +
				", flat='" + flat + '\'' +
				", fullAddress='" + fullAddress + '\'' +
				'}';
	}

	public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
		public Address createFromParcel(Parcel source) {return new Address(source);}

		public Address[] newArray(int size) {return new Address[size];}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Declaration order, 17 strings. The Parcel constructor reads the same sequence, so a new
		// field must go in at the same position in both places.
		dest.writeString(this.id);
		dest.writeString(this.firstName);
		dest.writeString(this.lastName);
		dest.writeString(this.fathersName);
		dest.writeString(this.email);
		dest.writeString(this.phone);
		dest.writeString(this.phoneCode);
		dest.writeString(this.country);
		dest.writeString(this.region);
		dest.writeString(this.city);
		dest.writeString(this.street);
		dest.writeString(this.index);
		dest.writeString(this.houseNumber);
		dest.writeString(this.housing);
		dest.writeString(this.structure);
		dest.writeString(this.flat);
		dest.writeString(this.fullAddress);
	}

	/**
	 * Same order as the base constructor, with phoneCode inserted right after phone. phoneCode is
	 * set after delegation because the base constructor does not take it.
	 */
	public Address(String id, String firstName, String lastName, String fathersName, String email, String phone, String phoneCode, String country, String region, String city, String street, String index, String houseNumber, String housing, String structure, String flat) {
		this(id, firstName, lastName, fathersName, email, phone, country, region, city, street, index, houseNumber, housing, structure, flat);
		this.phoneCode = phoneCode;
	}

	/**
	 * Empty instance with every field null, for code that fills it in later.
	 */
	public Address() {}

	/**
	 * Mirrors writeToParcel exactly; reading one string out of place shifts every later field.
	 */
	protected Address(Parcel in) {
		this.id = in.readString();
		this.firstName = in.readString();
		this.lastName = in.readString();
		this.fathersName = in.readString();
		this.email = in.readString();
		this.phone = in.readString();
		this.phoneCode = in.readString();
		this.country = in.readString();
		this.region = in.readString();
		this.city = in.readString();
		this.street = in.readString();
		this.index = in.readString();
		this.houseNumber = in.readString();
		this.housing = in.readString();
		this.structure = in.readString();
		this.flat = in.readString();
		this.fullAddress = in.readString();
	}
}
