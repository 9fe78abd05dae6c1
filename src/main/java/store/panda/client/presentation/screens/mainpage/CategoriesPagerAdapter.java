/*
 * Supplies a view pager with one products page per category from a list fixed at construction. A
 * merchant-scoped page is built when a shop filter is set, and a plain category page otherwise;
 * the optional search query is passed to either kind. One recycled-view pool lives in the adapter
 * and is handed to the pages it builds.
 */
package store.panda.client.presentation.screens.mainpage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import store.panda.client.data.model.Category;
import store.panda.client.data.model.Shop;
import store.panda.client.presentation.products.insertion.OnRecyclerScrollListener;
import store.panda.client.presentation.screens.products.screen.ProductsFragment;

/**
 * Pager with one page per category. getCount gives the count, getItem builds the page and
 * getPageTitle gives the title.
 */
public class CategoriesPagerAdapter extends FragmentPagerAdapter {

    /**
     * Page position n shows categories.get(n), so the list's order is the tab order, and a null
     * list makes getCount throw a NullPointerException.
     */
    private List<Category> categories = null;
    private Shop filter;
    private String query;

    /**
     * Created once per adapter, so every page built by getItem receives this same pool instance.
     */
    private RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();

    /**
     * Delegates to the three-argument constructor first, so query is the only field this one adds;
     * with the other constructor query stays null.
     */
    public CategoriesPagerAdapter(final FragmentManager fm, final List<Category> categories, final Shop filter, final String query) {
        this(fm, categories, filter);
        this.query = query;
    }

    public CategoriesPagerAdapter(final FragmentManager fm, final List<Category> categories, final Shop filter) {
        super(fm);
        this.categories = categories;
        this.filter = filter;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Fragment getItem(int position) {
        ProductsFragment fragment;

        // A non-null shop filter picks the merchant variant, for example with both a filter and a
        // query set; otherwise the page is scoped by category and query alone.
        if (filter != null) {
            fragment = ProductsFragment.newMerchantInstance(categories.get(position), filter, query);
        } else {
            fragment = ProductsFragment.newCategoryInstance(categories.get(position), query);
        }

        // The pool is passed only when the built fragment also implements
        // OnRecyclerScrollListener.
        if (fragment instanceof OnRecyclerScrollListener) {
            fragment.onViewRecycled(recycledViewPool);
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return categories.get(position)
                .getTitle();
    }

    public Category getCategory(int position) {
        return categories.get(position);
    }

}
