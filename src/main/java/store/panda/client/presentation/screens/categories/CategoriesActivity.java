/*
 * Hosts the category browser as a picker: createStartIntent packs three flags, onCreate turns them
 * into an Options object and adds the first CategoriesWithSuggestionsAndBrandsFragment, and the
 * fragment reports back through CatalogNavigationListener. Opening a category that has
 * subcategories stacks another fragment through showTab, so Back returns to the previous level.
 * Opening one without subcategories ends the activity with RESULT_OK and a category in
 * EXTRA_CATEGORY. The search, tab-change and catalog callbacks do nothing here.
 */
package store.panda.client.presentation.screens.categories;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import java.util.List;

import timber.log.Timber;

import ru.pandao.client.R;

import store.panda.client.form.Options;
import store.panda.client.data.model.Category;
import store.panda.client.data.model.FilterTag;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.main.navigation.CatalogNavigationListener;

public class CategoriesActivity extends BaseDaggerActivity implements CatalogNavigationListener {

    public static final String EXTRA_CATEGORY = "ru.handh.jin.EXTRA.category";
    public static final String EXTRA_FILTER_POINTS = "ru.handh.jin.EXTRA.filter.points";
    public static final String EXTRA_SHOW_ALL_CATEGORIES = "ru.handh.jin.EXTRA.filter.showLocalCategories";
    public static final String EXTRA_SHOW_BEST_CATEGORY = "ru.handh.jin.EXTRA.filter.showBestCategory";


    /**
     * Carries no category, so the first fragment starts without an item set.
     */
    public static Intent createStartIntent(Context context, boolean filterPoints, boolean showAllCategories, boolean showBestCategories) {
        Intent intent = new Intent(context, CategoriesActivity.class);
        intent.putExtra(EXTRA_FILTER_POINTS, filterPoints);
        intent.putExtra(EXTRA_SHOW_ALL_CATEGORIES, showAllCategories);
        intent.putExtra(EXTRA_SHOW_BEST_CATEGORY, showBestCategories);
        return intent;
    }

    /**
     * Steps run in order: animation, optional back-stack clearing, placing tab in
     * fragmentContainer, then an optional back-stack entry. An IllegalStateException from the
     * final call goes to Timber instead of propagating.
     */
    private void showTab(Fragment tab, boolean animation, boolean add, boolean addToBackStack, boolean clearBackStack) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (animation) {
            fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, 0);
        }
        if (clearBackStack) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        if (add) {
            fragmentTransaction.add(R.id.fragmentContainer, tab);
        } else {
            fragmentTransaction.replace(R.id.fragmentContainer, tab);
        }
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        try {
            fragmentTransaction.commit();
        } catch (IllegalStateException e) {
            Timber.e(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);
        ButterKnife.bind(this);

        // Injection runs after the view binding and before the extras are read and the fragment is
        // added.
        activityComponent().inject(this);

        // A missing extra defaults to false.
        final boolean showOnlyPointCategories = getIntent().getBooleanExtra(EXTRA_FILTER_POINTS, false);
        final boolean showCategoriesFeatured = getIntent().getBooleanExtra(EXTRA_SHOW_ALL_CATEGORIES, false);
        final boolean showNotEnabled = getIntent().getBooleanExtra(EXTRA_SHOW_BEST_CATEGORY, false);

        // A recreated activity gets its categories fragment back from the fragment manager.
        if (savedInstanceState != null) {
            return;
        }
        // Only a first launch reaches this point. Each extra maps onto one builder setter:
        // EXTRA_SHOW_ALL_CATEGORIES sets featured, EXTRA_SHOW_BEST_CATEGORY sets enabled, and
        // EXTRA_FILTER_POINTS sets visible; premium is always true.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Options.OptionsBuilder builder = new Options.OptionsBuilder();
        builder.setPremium(true);
        builder.setFeatured(showCategoriesFeatured);
        builder.setEnabled(showNotEnabled);
        builder.setVisible(showOnlyPointCategories);
        fragmentTransaction.add(R.id.fragmentContainer, CategoriesWithSuggestionsAndBrandsFragment.getCategoryFragment(builder.build()));

        fragmentTransaction.commit();
    }

    public void onOpenSearchActionListener() {

    }

    @Override
    public void onOpenCategoriesWithTabChange() {

    }

    @Override
    public void onOpenCategoriesActionListener(Category category) {
        if(category.isHasSubcategories()){
            Options.OptionsBuilder builder = new Options.OptionsBuilder();
            builder.setPremium(true);
            builder.setItem(category);
            // Adds rather than replaces, with no animation and with a back-stack entry, so the
            // previous level stays underneath and Back returns to it.
            showTab(CategoriesWithSuggestionsAndBrandsFragment.getCategoryFragment(builder.build()), false, true, true, false);
        }
        else{
            // Returns the parent when there is one, otherwise the chosen category itself; for
            // example, picking a leaf that sits under a parent category returns that parent.
            Category parentCategory = category.getParentCategory() != null ? category.getParentCategory() : category;
            Intent resultIntent = new Intent();
            resultIntent.putExtra(EXTRA_CATEGORY, parentCategory);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    @Override
    public void onOpenCatalogActionListener(List<FilterTag<? extends Parcelable>> tags) {

    }
}
