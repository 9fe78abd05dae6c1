/*
 * Holds a user's profile: identity and contact strings, locale settings, nested message and
 * agreement objects, points and protection numbers, and counters. It is moved between Android
 * components as a Parcelable, and the parcel constructor reads all fields in the order
 * writeToParcel writes them. Setters cover only some fields; in the code shown, the rest are
 * filled only by the parcel constructor.
 */
package store.panda.client.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserProfile implements Parcelable {

    private String id;
    private String firstName;
    private String lastName;
    private String email;
    private String avatar;
    private String promocode;
    private String country;
    private String locale;
    private String currency;
    /**
     * Unlike the other nested objects, this one is parcelled through Java serialization, so
     * TitledText has to be Serializable for writeSerializable to accept it.
     */
    private TitledText promocodeMessage;
    private DestroyUserMessage destroyUserMessage;
    private PersonalDataRequestMessage personalDataRequestMessage;
    private PersonalData personalData;
    private ContentRatingAgreement contentRatingAgreement;
    private CharityInfo charityInfo;
    private String phone;
    private String webimCrc;
    /**
     * These ints are 0 when never set, because nothing here gives them another default.
     */
    private int pointsForRegistration;
    private int protectionProlongationDays;
    private Price minOrdersSumForPoints;
    private Counters counters;

    public UserProfile() {
    }

    public String getAvatar() {
        return avatar;
    }

    public CharityInfo getCharityInfo() {
        return charityInfo;
    }

    public ContentRatingAgreement getContentRatingAgreement() {
        return contentRatingAgreement;
    }

    public Counters getCounters() {
        return counters;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrency() {
        return currency;
    }

    public DestroyUserMessage getDestroyUserMessage() {
        return destroyUserMessage;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getId() {
        return id;
    }

    public String getLastName() {
        // Never returns null: a missing last name becomes an empty string, so it can be joined to
        // other text without a check. getFirstName has no such fallback.
        return lastName == null ? "" : lastName;
    }

    public String getLocale() {
        return locale;
    }

    public Price getMinOrdersSumForPoints() {
        return minOrdersSumForPoints;
    }

    public PersonalData getPersonalData() {
        return personalData;
    }

    public PersonalDataRequestMessage getPersonalDataRequestMessage() {
        return personalDataRequestMessage;
    }

    public String getPhone() {
        return phone;
    }

    public int getPointsForRegistration() {
        return pointsForRegistration;
    }

    public String getPromocode() {
        return promocode;
    }

    public TitledText getPromocodeMessage() {
        return promocodeMessage;
    }

    public int getProtectionProlongationDays() {
        return protectionProlongationDays;
    }

    public String getWebimCrc() {
        return webimCrc;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContentRatingAgreement(ContentRatingAgreement contentRatingAgreement) {
        this.contentRatingAgreement = contentRatingAgreement;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMinOrdersSumForPoints(Price minOrdersSumForPoints) {
        this.minOrdersSumForPoints = minOrdersSumForPoints;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPromocode(String promocode) {
        this.promocode = promocode;
    }

    public void setWebimCrc(String webimCrc) {
        this.webimCrc = webimCrc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All fields go out in a fixed order, and the parcel constructor reads them back in
        // exactly this order, string with string and int with int. A new field must be added at
        // the same position in both methods, or every later read gets the wrong value.
        dest.writeString(this.id);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.email);
        dest.writeString(this.avatar);
        dest.writeString(this.promocode);
        dest.writeString(this.country);
        dest.writeString(this.locale);
        dest.writeString(this.currency);
        // Written with Java serialization; the matching read returns an Object that the parcel
        // constructor casts back to TitledText.
        dest.writeSerializable(this.promocodeMessage);
        // Each nested Parcelable is written with its class name and read back using its own
        // class's loader.
        dest.writeParcelable(this.destroyUserMessage, flags);
        dest.writeParcelable(this.personalDataRequestMessage, flags);
        dest.writeParcelable(this.personalData, flags);
        dest.writeParcelable(this.contentRatingAgreement, flags);
        dest.writeParcelable(this.charityInfo, flags);
        dest.writeString(this.phone);
        dest.writeString(this.webimCrc);
        // The two counts travel as ints, between the webimCrc string and the minimum-sum Price, in
        // that order on both sides.
        dest.writeInt(this.pointsForRegistration);
        dest.writeInt(this.protectionProlongationDays);
        dest.writeParcelable(this.minOrdersSumForPoints, flags);
        dest.writeParcelable(this.counters, flags);
    }

    protected UserProfile(Parcel in) {
        this.id = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.email = in.readString();
        this.avatar = in.readString();
        this.promocode = in.readString();
        this.country = in.readString();
        this.locale = in.readString();
        this.currency = in.readString();
        // readSerializable returns Object, so the value is cast back to TitledText, the type
        // written at the same position.
        this.promocodeMessage = (TitledText) in.readSerializable();
        this.destroyUserMessage = in.readParcelable(DestroyUserMessage.class.getClassLoader());
        this.personalDataRequestMessage = in.readParcelable(PersonalDataRequestMessage.class.getClassLoader());
        this.personalData = in.readParcelable(PersonalData.class.getClassLoader());
        this.contentRatingAgreement = in.readParcelable(ContentRatingAgreement.class.getClassLoader());
        this.charityInfo = in.readParcelable(CharityInfo.class.getClassLoader());
        this.phone = in.readString();
        this.webimCrc = in.readString();
        this.pointsForRegistration = in.readInt();
        this.protectionProlongationDays = in.readInt();
        this.minOrdersSumForPoints = in.readParcelable(Price.class.getClassLoader());
        // Counters is read last because writeToParcel writes it last; a field added after it must
        // be added at the end of both methods.
        this.counters = in.readParcelable(Counters.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserProfile> CREATOR = new Parcelable.Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel source) {
            return new UserProfile(source);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };
}
