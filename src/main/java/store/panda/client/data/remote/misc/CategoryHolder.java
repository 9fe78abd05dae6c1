/*
 * Wrapper whose category object is read from the key category, which SerializedName fixes
 * regardless of naming policy.
 */
package store.panda.client.data.remote.misc;

import com.google.gson.annotations.SerializedName;

import store.panda.client.data.model.Category;

public class CategoryHolder {
    @SerializedName("category")
    private Category category;

    public Category getCategory() {
        return category;
    }
}
