/*
 * Filter options from the server, made of a price filter, a list of boolean filters and a currency
 * string, that can also be passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the fields in the same order, price filter, boolean list,
 * then currency, because a Parcel keeps no field names.
 */
package store.panda.client.data.remote.misc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import store.panda.client.data.model.BooleanFilter;
import store.panda.client.data.model.PriceFilter;

public class FiltersData implements Parcelable {
    private PriceFilter priceFilter;
    private List<BooleanFilter> booleanFilters;
    private String currency;

    public FiltersData() {
    }

    public List<BooleanFilter> getBooleanFilters() {
        return booleanFilters;
    }

    public String getCurrency() {
        return currency;
    }

    public PriceFilter getPriceFilter() {
        return priceFilter;
    }

    @Override
    public String toString() {
        return "FiltersData{" +
                "priceFilter=" + priceFilter +
                ", booleanFilters=" + booleanFilters +
                ", currency='" + currency + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name with the value, so reading it back needs a class
        // loader that can find PriceFilter.
        dest.writeParcelable(this.priceFilter, flags);
        // A null list is written as a marker and read back as null. Otherwise createTypedArrayList
        // rebuilds each item through BooleanFilter.CREATOR.
        dest.writeTypedList(this.booleanFilters);
        dest.writeString(this.currency);
    }

    protected FiltersData(Parcel in) {
        this.priceFilter = in.readParcelable(PriceFilter.class.getClassLoader());
        this.booleanFilters = in.createTypedArrayList(BooleanFilter.CREATOR);
        this.currency = in.readString();
    }

    public static final Creator<FiltersData> CREATOR = new Creator<FiltersData>() {
        @Override
        public FiltersData createFromParcel(Parcel source) {
            return new FiltersData(source);
        }

        @Override
        public FiltersData[] newArray(int size) {
            return new FiltersData[size];
        }
    };
}
