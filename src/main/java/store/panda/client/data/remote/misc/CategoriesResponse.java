/*
 * Response body with a category list. The getter returns an empty list instead of null when the
 * field is absent or null.
 */
package store.panda.client.data.remote.misc;

import java.util.Collections;
import java.util.List;

import store.panda.client.data.model.Category;

public class CategoriesResponse {
    private List<Category> categories;

    public List<Category> getCategories() {
        return categories == null ? Collections.<Category>emptyList() : categories;
    }
}
