/*
 * Holds search suggestions that Gson reads from JSON: popular queries, recent queries and recently
 * seen products.
 */
package store.panda.client.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchSuggestions {

    @SerializedName("popularQueries")
    List<String> popularQueries;
    @SerializedName("lastQueries")
    List<String> lastQueries;

    /**
     * The JSON key lastProducts fills the field named products. Any key missing from the JSON
     * leaves its list null.
     */
    @SerializedName("lastProducts")
    List<ProductSummary> products;

    public List<String> getLastQueries() {
        return lastQueries;
    }

    public List<String> getPopularQueries() {
        return popularQueries;
    }

    public List<ProductSummary> getProducts() {
        return products;
    }
}
