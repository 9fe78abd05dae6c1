/*
 * Describes a payment method shown to the user. It is either a regular card with a number, due
 * date, colour and icon, or a special entry created by changing the type and number through the
 * changeTo methods. Equality and hashing depend only on type and number, so two cards with
 * different ids or styling count as equal. The Parcel constructor reads the six fields in the
 * order writeToParcel writes them.
 */
package store.panda.client.data.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class CreditCard implements Parcelable, Identifiable {

    /**
     * Fixed number given by changeToEmptyCard, so every empty-card entry compares equal to every
     * other.
     */
    private static final String EMPTY_CARD = "CREATE_NEW_CARD";

    public static final Creator<CreditCard> CREATOR = new Creator<CreditCard>() {
        @Override
        public CreditCard createFromParcel(final Parcel in) {
            return new CreditCard(in);
        }

        @Override
        public CreditCard[] newArray(final int size) {
            return new CreditCard[size];
        }
    };

    protected String id;
    protected String number;
    protected String dueDate;
    protected String backgroundColor;
    protected String icon;
    // 0 - regular card, 1 - Android Pay, 2 - Samsung Pay, 3 - empty card
    private int type = 0;

    public CreditCard() {
    }

    private CreditCard(final String number) {
        this.number = number;
    }

    protected CreditCard(final Parcel in) {
        this.id = in.readString();
        this.number = in.readString();
        this.dueDate = in.readString();
        this.backgroundColor = in.readString();
        this.icon = in.readString();
        this.type = in.readInt();
    }

    /**
     * Stores the given id in number, not in id, so equals and hashCode tell Android Pay entries
     * apart by it.
     */
    public void changeToAndroidPay(final String id) {
        this.number = id;
        this.type = 1;
    }

    public void changeToEmptyCard() {
        this.number = EMPTY_CARD;
        this.type = 3;
    }

    /**
     * Fixed number text, so any two Samsung Pay entries are equal regardless of their other
     * fields.
     */
    public void changeToSamsungPay() {
        this.number = "Samsung Pay";
        this.type = 2;
    }

    @Override
    public boolean equals(final Object arg) {
        // instanceof accepts subclasses too, unlike the exact-class checks in the other models.
        if (arg instanceof CreditCard) {
            final CreditCard that = (CreditCard) arg;
            // For example, two cards of type 1 with number "abc" are equal even if their ids
            // differ, and two cards with null numbers are equal only when their types also match.
            return that.type == type && ((this.number == null && that.number == null) || (that.number != null && that.number.equals(this.number)));
        }

        return false;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public int getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals: 31 times type plus the hash of number, with 0 for a null
        // number. For example, type 2 with a null number gives 62.
        return 31 * type + (number != null ? number.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CreditCard{" +
                "id='" + id + '\'' +
                ", number='" + number + '\'' +
                ", dueDate='" + dueDate + '\'' +
                ", backgroundColor='" + backgroundColor + '\'' +
                ", icon='" + icon + '\'' +
                ", type=" + type +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.id);
        dest.writeString(this.number);
        dest.writeString(this.dueDate);
        dest.writeString(this.backgroundColor);
        dest.writeString(this.icon);
        dest.writeInt(this.type);
    }
}
