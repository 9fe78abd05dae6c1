package store.panda.client.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchSuggestions {

    @SerializedName("popularQueries")
    List<String> popularQueries;
    @SerializedName("lastQueries")
    List<String> lastQueries;

    /**
     * The JSON key "lastProducts" fills this field. Lists absent from the JSON stay null.
     */
    @SerializedName("lastProducts")
    List<Product2> products;

    public List<String> getLastQueries() {
        return lastQueries;
    }

    public List<String> getPopularQueries() {
        return popularQueries;
    }

    public List<Product2> getProducts() {
        return products;
    }
}
