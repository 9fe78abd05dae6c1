/*
 * Holds one on/off filter entry, made of an id, key and title, that can appear as a parent row in
 * an expandable RecyclerView list and can be passed between Android components through a Parcel.
 * The Parcel constructor reads the three strings in the same order that writeToParcel writes them,
 * so the two must change together. Equality and hashing both use all three fields, so two filters
 * with the same strings are interchangeable in sets and maps.
 */
package store.panda.client.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.List;

@SuppressWarnings("unused")
public class BooleanFilter implements ParentListItem, Parcelable {

    /**
     * Android rebuilds instances from a Parcel through this field, and the Parcelable contract
     * requires the name CREATOR.
     */
    public static final Creator<BooleanFilter> CREATOR = new Creator<BooleanFilter>() {
        @Override
        public BooleanFilter createFromParcel(final Parcel in) {
            return new BooleanFilter(in);
        }

        @Override
        public BooleanFilter[] newArray(final int size) {
            return new BooleanFilter[size];
        }
    };

    private String id;
    private String key;
    private String title;

    public BooleanFilter(final String id,
                         final String key,
                         final String title) {
        this.id = id;
        this.key = key;
        this.title = title;
    }

    protected BooleanFilter(final Parcel in) {
        this.id = in.readString();
        this.key = in.readString();
        this.title = in.readString();
    }

    /**
     * Leaves id, key and title null.
     */
    public BooleanFilter() {
    }

    @Override
    public boolean equals(final Object arg) {
        if (this == arg) {
            return true;
        }

        // An exact class match is required, so an instance of a subclass never equals a
        // BooleanFilter.
        if (arg == null || arg.getClass() != BooleanFilter.class) {
            return false;
        }

        final BooleanFilter that = (BooleanFilter) arg;

        // equals is called directly on this object's fields, so id, key and title must be non-null
        // before a filter is compared.
        if (!this.id.equals(that.id)) {
            return false;
        }

        if (!this.key.equals(that.key)) {
            return false;
        }

        return this.title.equals(that.title);
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns null because the row has no child rows to expand.
     */
    public List<?> getChildItemList() {
        return null;
    }

    public boolean isInitiallyExpanded() {
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals uses, with the usual multiplier 31, so equal
        // filters get equal hashes; id must be non-null here as well.
        int result = this.id.hashCode();
        result = 31 * result + this.key.hashCode();
        return 31 * result + this.title.hashCode();
    }

    @Override
    public String toString() {
        return "BooleanFilter{" +
                "id='" + id + '\'' +
                ", key='" + key + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.id);
        dest.writeString(this.key);
        dest.writeString(this.title);
    }
}
