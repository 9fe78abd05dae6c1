/*
 * Pairs a country name with its calling code as a list row of the calling-code view type.
 * Equality, hashing and ordering all use both fields, so two entries for the same country with
 * different codes stay distinct in sets and sorted lists.
 */
package store.panda.client.data.model;

public class CountryCode implements ListItem, Comparable<CountryCode> {

    private String country;
    private String code;

    public CountryCode(String country, String code) {
        this.country = country;
        this.code = code;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || CountryCode.class != o.getClass()) return false;

        CountryCode that = (CountryCode) o;

        // Null-tolerant comparison: two null countries count as equal.
        if (country != null ? !country.equals(that.country) : that.country != null) return false;
        return code != null ? code.equals(that.code) : that.code == null;

    }

    public String getCode() {
        return code;
    }

    public String getCountry() {
        return country;
    }

    @Override
    public int getId() {
        // Every instance reports the same view type whatever its data, so an adapter can tell
        // these rows from section titles.
        return VIEW_TYPE_CALLING_CODE;
    }

    @Override
    public int hashCode() {
        int result = country != null ? country.hashCode() : 0;
        result = 31 * result + (code != null ? code.hashCode() : 0);
        return result;
    }

    @Override
    public int compareTo(CountryCode another) {
        // Sorts by country and breaks ties by code, consistent with equals. Unlike equals, it
        // dereferences both fields, so a null country or code throws NullPointerException.
        int result = this.country.compareTo(another.getCountry());
        if (result == 0) {
            result = this.code.compareTo(another.getCode());
        }
        return result;
    }
}
