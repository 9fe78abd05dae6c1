/*
 * Tracks which filter values are chosen for each attribute, with a display name for each chosen
 * pair. putFilter and removeFilter keep two maps in step: one from attribute to its set of values,
 * and a name map keyed by attribute and value joined together. contains and getFilterName read
 * these maps, and toString renders the value map as JSON. The copy constructor gives an
 * independent snapshot of both maps, while the Parcel round trip carries the value map.
 */
package store.panda.client.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class AppliedFilters implements Parcelable {
    /**
     * removeFilter keeps this rule: an attribute key is present only while its set holds at least
     * one value.
     */
    private HashMap<String, HashSet<String>> appliedFilters = new HashMap<>();
    private HashMap<String, String> appliedFiltersNames = new HashMap<>();

    public AppliedFilters() {
    }

    public void clear() {
        appliedFilters.clear();
        appliedFiltersNames.clear();
    }

    public boolean contains(String attribute, String value) {
        // The key is checked first because get returns null for an unknown attribute.
        return appliedFilters.containsKey(attribute) && appliedFilters.get(attribute).contains(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AppliedFilters that = (AppliedFilters) o;

        if (appliedFilters != null ? !appliedFilters.equals(that.appliedFilters) : that.appliedFilters != null)
            return false;
        return appliedFiltersNames != null ? appliedFiltersNames.equals(that.appliedFiltersNames) : that.appliedFiltersNames == null;

    }

    public HashMap<String, HashSet<String>> getAppliedFilters() {
        return appliedFilters;
    }

    public String getFilterName(String attribute, String value) {
        // The name key is the plain concatenation, so attribute "color" and value "red" look up
        // "colorred". A missing or empty name yields "" rather than null.
        String name = appliedFiltersNames.get(attribute + value);
        return TextUtils.isEmpty(name) ? "" : name;
    }

    @Override
    public int hashCode() {
        int result = appliedFilters != null ? appliedFilters.hashCode() : 0;
        result = 31 * result + (appliedFiltersNames != null ? appliedFiltersNames.hashCode() : 0);
        return result;
    }

    /**
     * Adding a value already in the set leaves the set unchanged but overwrites its stored name.
     */
    public void putFilter(String attribute, String value, String name) {
        if (!appliedFilters.containsKey(attribute)) {
            HashSet<String> set = new HashSet<>();
            set.add(value);
            appliedFilters.put(attribute, set);
        } else {
            appliedFilters.get(attribute).add(value);
        }

        appliedFiltersNames.put(attribute + value, name);
    }

    public void removeFilter(String attribute, String value) {
        if (appliedFilters.containsKey(attribute)) {
            HashSet<String> set = appliedFilters.get(attribute);
            set.remove(value);
            // Dropping the emptied set keeps toString returning "" once the last value is gone. It
            // also keeps equals from telling a map with an empty set apart from one without that
            // attribute.
            if (set.isEmpty()) {
                appliedFilters.remove(attribute);
            }
        }
        // This runs even when the attribute was absent, and HashMap.remove ignores keys it does
        // not hold.
        appliedFiltersNames.remove(attribute + value);
    }

    @Override
    public String toString() {
        // With no attributes the result is an empty string rather than "{}". Otherwise it is JSON
        // such as {"color":["red","blue"]}, and the order inside each set is not fixed.
        if (new ArrayList<>(appliedFilters.keySet()).isEmpty()) {
            return "";
        }
        Gson gson = new GsonBuilder().create();
        return gson.toJson(appliedFilters);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.appliedFilters);
    }

    public AppliedFilters(AppliedFilters source){
        for(Map.Entry<String, HashSet<String>> entry : source.appliedFilters.entrySet()){
            // Each value set is copied, so later put or remove calls on the copy do not change the
            // source. The name map shares its strings with the source, and strings are immutable.
            appliedFilters.put(entry.getKey(), new HashSet<String>(entry.getValue()));
        }
        appliedFiltersNames.putAll(source.appliedFiltersNames);
    }

    protected AppliedFilters(Parcel in) {
        this.appliedFilters = (HashMap<String, HashSet<String>>) in.readSerializable();
    }

    public static final Parcelable.Creator<AppliedFilters> CREATOR = new Parcelable.Creator<AppliedFilters>() {
        @Override
        public AppliedFilters createFromParcel(Parcel source) {
            return new AppliedFilters(source);
        }

        @Override
        public AppliedFilters[] newArray(int size) {
            return new AppliedFilters[size];
        }
    };
}
