/*
 * Implemented by the host activity so the catalog fragment can ask it to open categories or a
 * filtered catalog.
 */
package store.panda.client.presentation.screens.main.navigation;

import android.os.Parcelable;

import java.util.List;

import store.panda.client.data.model.Category;
import store.panda.client.data.model.FilterTag;

public interface CatalogNavigationListener {

    void onOpenCategoriesWithTabChange();

    void onOpenCatalogActionListener(List<FilterTag<? extends Parcelable>> list);

    void onOpenCategoriesActionListener(Category category);

}
