/*
 * Robolectric tests of the catalog screens against the test server. Each test opens a screen
 * through Screens with an intent built by that activity's createStartIntent, then waits for text
 * from the server's data to appear. It clicks views by id or by their visible text, and checks
 * both the screen state and the requests the server recorded. Bottom sheets are found with
 * waitForFragment, which searches the whole support fragment tree. clickRow starts at a matching
 * text view and climbs to the nearest ancestor that has a click listener. openClothes, openFilters
 * and apply bring category c1 and its filters sheet to a ready state, and the server is stopped
 * after each test.
 */
package store.panda.client.presentation.screens.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import ru.pandao.client.R;
import store.panda.client.LaunchApp;
import store.panda.client.Screens;
import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.data.model.Category;
import store.panda.client.data.model.InsertionMetaData;
import store.panda.client.presentation.screens.brands.BrandCatalogActivity;
import store.panda.client.presentation.screens.catalog.category.CategoryActivity;
import store.panda.client.presentation.screens.categories.CategoriesActivity;
import store.panda.client.presentation.screens.filters.FiltersBottomSheetFragment;
import store.panda.client.presentation.screens.insertionproducts.InsertionProductsActivity;
import store.panda.client.presentation.screens.main.MainActivity;
import store.panda.client.presentation.screens.search.view.search.SearchActivity;
import store.panda.client.presentation.screens.product.product.screen.ProductActivity;
import store.panda.client.presentation.screens.products.description.DescriptionBottomSheetFragment;
import store.panda.client.presentation.screens.products.landing.LandingBottomSheetFragment;

/** Catalog jobs: category screen with filters and sorting, category picker, brands, insertion products. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApp.ConfiguredApplication.class, qualifiers = "w360dp-h1600dp")
public class CatalogJobsTest {

    /**
     * Stops the server after every test so no requests, failures or added products carry over into
     * the next test.
     */
    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void categoryScreenShowsTheCategoryProductsAndTheFiltersSheetSortsThem() {
        CategoryActivity activity = Screens.open(CategoryActivity.class, CategoryActivity.createStartIntent(
                RuntimeEnvironment.getApplication(), new Category("c1", null, "Clothes"), new EventMarkers()));
        assertTrue(Screens.waitForText(activity, "Summer dress"));
        assertTrue(Screens.shows(activity.getWindow().getDecorView(), "Cotton T-shirt"));
        // The headphones belong to another category, so their absence shows the list was narrowed
        // to c1.
        assertFalse(Screens.shows(activity.getWindow().getDecorView(), "Wireless headphones"));

        activity.findViewById(R.id.floatingButtonFiltersScreen).performClick();
        FiltersBottomSheetFragment filters = waitForFragment(activity, FiltersBottomSheetFragment.class);
        // The sort option is clicked only once the sheet has requested its filters and drawn its
        // sort options; clicking earlier would reach a sheet that is still loading.
        assertTrue(Screens.waitUntil(() -> Screens.server().requests().contains("GET /v2/filtersV2/")
                && filters.getView().findViewById(R.id.radioButtonPriceDesc).isShown()));
        filters.getView().findViewById(R.id.radioButtonPriceDesc).performClick();
        View apply = filters.getView().findViewById(R.id.buttonApply);
        assertTrue(Screens.waitUntil(apply::isClickable));
        apply.performClick();
        assertTrue(Screens.waitUntil(() -> !filters.isAdded()));
        // After the price-descending sort the dress must come first; firstProductTitle reads the
        // first title view in the hierarchy, and it returns an empty string until one exists, so
        // polling can start before the list reloads.
        assertTrue(Screens.waitUntil(() -> firstProductTitle(activity).equals("Summer dress")));
    }

    @Test
    public void categoryPickerReturnsTheChosenLeafCategory() {
        CategoriesActivity activity = Screens.open(CategoriesActivity.class,
                CategoriesActivity.createStartIntent(RuntimeEnvironment.getApplication(), false, true, false));
        assertTrue(Screens.waitForText(activity, "Electronics"));
        // Electronics has child categories, so clicking it opens the next level instead of
        // returning a result.
        clickRow(activity, "Electronics");
        assertTrue(Screens.waitForText(activity, "Headphones"));
        // Headphones is a leaf, so choosing it finishes the picker with RESULT_OK and the category
        // in its result intent.
        clickRow(activity, "Headphones");
        assertTrue(Screens.waitUntil(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        Category chosen = Shadows.shadowOf(activity).getResultIntent().getParcelableExtra(CategoriesActivity.EXTRA_CATEGORY);
        assertNotNull(chosen);
    }

    @Test
    public void adultCategoryOpensOnlyAfterTheAgreementIsAccepted() {
        Screens.signIn();
        CategoriesActivity activity = Screens.open(CategoriesActivity.class,
                CategoriesActivity.createStartIntent(RuntimeEnvironment.getApplication(), false, true, false));
        assertTrue(Screens.waitForText(activity, "Adults only"));
        clickRow(activity, "Adults only");
        // Clicking the adult category must raise the agreement dialog at once, before the picker
        // returns anything.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        ((android.support.v7.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting posts the agreement to the server before the picker finishes with its result.
        assertTrue(Screens.waitUntil(() -> Screens.server().requests().contains("POST /v2/user/contentRatingAgreement")));
        assertTrue(Screens.waitUntil(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
    }

    @Test
    public void brandCatalogueShowsTheBrandsAndItsSearchOpensABrandSearch() {
        BrandCatalogActivity activity = Screens.open(BrandCatalogActivity.class,
                BrandCatalogActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        assertTrue(Screens.waitForText(activity, "Gadget Corner"));
        assertTrue(Screens.waitForText(activity, "Cotton T-shirt"));
        Shadows.shadowOf(activity).clickMenuItem(R.id.search);
        Intent next = Screens.nextStarted(activity);
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        // The mode extra is read with 0 as its default, so a missing extra fails the check for 1.
        assertEquals(1, next.getIntExtra(SearchActivity.EXTRA_SEARCH_MODE, 0));
    }

    @Test
    public void insertionProductsShowTheInsertionTitleAndItsProducts() {
        InsertionProductsActivity activity = Screens.open(InsertionProductsActivity.class, InsertionProductsActivity.createStartIntent(
                RuntimeEnvironment.getApplication(), new InsertionMetaData("ins1", "Best deals", "products")));
        assertTrue(Screens.waitForText(activity, "Cotton T-shirt"));
        assertTrue(Screens.shows(activity.getWindow().getDecorView(), "Best deals"));
        // The insertion's products come from the advert products request.
        assertTrue(Screens.server().requests().contains("GET /v4/products/adverts/"));
    }

    @Test
    public void insertionBlocksOpenTheDescriptionAndLandingSheets() {
        InsertionProductsActivity activity = Screens.open(InsertionProductsActivity.class, InsertionProductsActivity.createStartIntent(
                RuntimeEnvironment.getApplication(), new InsertionMetaData("spring", "Spring collection", "advert")));
        // An insertion of type "advert" lays out its blocks, one of which has a "Details" link.
        assertTrue(Screens.waitForText(activity, "Details"));
        Screens.findText(activity.getWindow().getDecorView(), "Details").performClick();
        DescriptionBottomSheetFragment description = waitForFragment(activity, DescriptionBottomSheetFragment.class);
        assertTrue(Screens.waitUntil(() -> Screens.shows(description.getView(), "Lower prices on the whole collection this week.")));
        // The description sheet is closed before the promo image is clicked, so only the landing
        // sheet opens next.
        description.dismiss();

        activity.findViewById(R.id.imageViewPromo).performClick();
        LandingBottomSheetFragment landing = waitForFragment(activity, LandingBottomSheetFragment.class);
        assertTrue(Screens.waitUntil(() -> Screens.shows(landing.getView(), "Buy now")));
        Screens.findText(landing.getView(), "Buy now").performClick();
        Intent next = Screens.nextStarted(activity);
        assertEquals(ProductActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wishlistTabListsTheFavouritesAndItsHeartRemovesOne() {
        Screens.signIn();
        MainActivity activity = Screens.open(MainActivity.class, MainActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        assertTrue(Screens.waitForText(activity, "Cotton T-shirt"));
        // clickRow climbs from the "Favourites" label to the clickable tab in the bottom bar.
        clickRow(activity.findViewById(R.id.bottomBar), "Favourites");
        assertTrue(Screens.waitForText(activity, "Summer dress"));
        assertTrue(Screens.server().requests().contains("GET /v4/favourite/products"));
        View row = Screens.findText(activity.getWindow().getDecorView(), "Summer dress");
        while (row.findViewById(R.id.imageButtonProductFavourite) == null) row = (View) row.getParent();
        row.findViewById(R.id.imageButtonProductFavourite).performClick();
        assertTrue(Screens.waitUntil(() -> Screens.server().requests().contains("DELETE /v2/favourite/")));
    }

    @Test
    public void filtersSheetAppliesAPriceRangeToTheList() {
        CategoryActivity activity = openClothes();
        FiltersBottomSheetFragment filters = openFilters(activity);
        // Sets the lower price bound to 20; price finds the EditText with id editTextPrice inside
        // the given compound price view.
        price(filters, R.id.editPriceRangeViewStart, "20");
        filters.getView().findViewById(R.id.radioButtonPriceDesc).performClick();
        apply(filters);
        assertTrue(Screens.waitUntil(() -> !filters.isAdded()));
        // The T-shirt leaving the list while the dress stays shows the lower bound of 20 took
        // effect.
        assertTrue(Screens.waitUntil(() -> !Screens.shows(activity.findViewById(R.id.recyclerViewProducts), "Cotton T-shirt")));
        assertTrue(Screens.shows(activity.findViewById(R.id.recyclerViewProducts), "Summer dress"));
        View tags = activity.findViewById(R.id.recyclerViewTags);
        // The tag strip reflects every choice made in the sheet: the category, the sort order and
        // the price bound.
        assertTrue(Screens.shows(tags, "Clothes") && Screens.shows(tags, "By price") && Screens.shows(tags, "from 20 $"));
    }

    @Test
    public void filtersSheetTakesTheCategoryPickedInThePickerAndNarrowsTheList() {
        CategoryActivity activity = openClothes();
        FiltersBottomSheetFragment sorting = openFilters(activity);
        sorting.getView().findViewById(R.id.radioButtonPriceDesc).performClick();
        apply(sorting);
        // The first pass only applies a sort, so the sheet opened next starts from a list that has
        // already been filtered once.
        assertTrue(Screens.waitUntil(() -> !sorting.isAdded()));
        FiltersBottomSheetFragment filters = openFilters(activity);
        assertTrue(Screens.shows(filters.getView().findViewById(R.id.viewCategory), "Clothes"));
        filters.getView().findViewById(R.id.viewCategory).performClick();
        // The picker is started for a result but never run; the test only checks which activity it
        // was.
        Intent picker = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CategoriesActivity.class.getName(), picker.getComponent().getClassName());
        // Hands the picker's result straight to the sheet with request code 968, as though
        // category c11 "T-shirts" had been picked.
        filters.onActivityResult(968, Activity.RESULT_OK,
                new Intent().putExtra(CategoriesActivity.EXTRA_CATEGORY, new Category("c11", null, "T-shirts")));
        apply(filters);
        assertTrue(Screens.waitUntil(() -> !Screens.shows(activity.findViewById(R.id.recyclerViewProducts), "Summer dress")));
        assertTrue(Screens.shows(activity.findViewById(R.id.recyclerViewProducts), "Cotton T-shirt"));
        assertTrue(Screens.shows(activity.findViewById(R.id.recyclerViewTags), "T-shirts"));
    }

    @Test
    public void aFailedFiltersRequestEndsTheSheetsProgressWithApplyAndNoReset() {
        CategoryActivity activity = openClothes();
        // Makes the next single filters request fail, so the sheet opens with no filters to show.
        Screens.server().failNext("GET /v2/filtersV2/", 1);
        activity.findViewById(R.id.floatingButtonFiltersScreen).performClick();
        FiltersBottomSheetFragment filters = waitForFragment(activity, FiltersBottomSheetFragment.class);
        // The user sees the sheet's Apply button, not a spinner that never ends, and no Reset that would crash.
        View apply = filters.getView().findViewById(R.id.buttonApply);
        assertTrue(Screens.waitUntil(() -> apply.isShown() && apply.isClickable()));
        // viewProgress and buttonReset are read as fields of the fragment itself, without a lookup
        // by id.
        assertFalse(filters.viewProgress.isShown());
        assertFalse(filters.buttonReset.isShown());
    }

    @Test
    public void categoryTheBackEndDoesNotKnowShowsTheCatalogRetryView() {
        CategoryActivity activity = Screens.open(CategoryActivity.class, CategoryActivity.createStartIntent(
                RuntimeEnvironment.getApplication(), new Category("c99", null, "Gone"), new EventMarkers()));
        // Category c99 is unknown to the server, so loading fails and the screen shows its retry
        // button.
        assertTrue(Screens.waitUntil(() -> activity.findViewById(R.id.buttonRetry).isShown()));
    }

    @Test
    public void declinedAdultAgreementKeepsThePickerOpenAndTellsTheBackEndNothing() {
        Screens.signIn();
        CategoriesActivity activity = Screens.open(CategoriesActivity.class,
                CategoriesActivity.createStartIntent(RuntimeEnvironment.getApplication(), false, true, false));
        assertTrue(Screens.waitForText(activity, "Adults only"));
        clickRow(activity, "Adults only");
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.support.v7.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        // The condition is never true, so the checks below run only after waitUntil gives up,
        // which leaves time for any finish or request that the decline might wrongly cause.
        Screens.waitUntil(() -> false);
        assertFalse(activity.isFinishing());
        assertFalse(Screens.server().requests().contains("POST /v2/user/contentRatingAgreement"));
    }

    @Test
    public void scrollingTheCategoryListToItsEndLoadsTheNextPage() {
        // Adds 60 products to c1. The counts below work out as follows: the first page holds 50,
        // and after a second page requested with offset=50 the list holds 63. So c1 has 13 more
        // products beyond the first page.
        Screens.server().addProducts("c1", 60);
        CategoryActivity activity = openClothes();
        android.support.v7.widget.RecyclerView list = activity.findViewById(R.id.recyclerViewProducts);
        assertTrue(Screens.waitUntil(() -> list.getAdapter().getItemCount() == 50));
        // Scrolling to position 49, the last loaded item, is what makes the list ask for the next
        // page.
        list.scrollToPosition(49);
        assertTrue(Screens.waitUntil(() -> Screens.server().requestsWithQuery().stream()
                .anyMatch(r -> r.startsWith("GET ") && r.contains("/v4/products/?") && r.contains("offset=50"))));
        assertTrue(Screens.waitUntil(() -> list.getAdapter().getItemCount() == 63));
        list.scrollToPosition(62);
        // "Plain product 60" is the last product added, and it appears only once the second page
        // has been added to the list.
        assertTrue(Screens.waitUntil(() -> Screens.shows(list, "Plain product 60")));
    }

    /**
     * Opens category c1 "Clothes" and returns once its first products are shown.
     */
    private static CategoryActivity openClothes() {
        CategoryActivity activity = Screens.open(CategoryActivity.class, CategoryActivity.createStartIntent(
                RuntimeEnvironment.getApplication(), new Category("c1", null, "Clothes"), new EventMarkers()));
        assertTrue(Screens.waitForText(activity, "Summer dress"));
        return activity;
    }

    /**
     * Returns the filters sheet only once Apply can be clicked and the sort options are shown, so
     * callers can use either straight away.
     */
    private static FiltersBottomSheetFragment openFilters(CategoryActivity activity) {
        activity.findViewById(R.id.floatingButtonFiltersScreen).performClick();
        FiltersBottomSheetFragment filters = waitForFragment(activity, FiltersBottomSheetFragment.class);
        assertTrue(Screens.waitUntil(() -> filters.getView().findViewById(R.id.buttonApply).isClickable()
                && filters.getView().findViewById(R.id.radioButtonPriceDesc).isShown()));
        return filters;
    }

    private static void price(FiltersBottomSheetFragment filters, int field, String value) {
        ((android.widget.EditText) filters.getView().findViewById(field).findViewById(R.id.editTextPrice)).setText(value);
    }

    private static void apply(FiltersBottomSheetFragment filters) {
        View apply = filters.getView().findViewById(R.id.buttonApply);
        assertTrue(Screens.waitUntil(apply::isClickable));
        apply.performClick();
    }

    /**
     * Starts from the activity's decor view, so a match anywhere on the screen can be clicked.
     */
    private static void clickRow(Activity activity, String text) {
        clickRow(activity.getWindow().getDecorView(), text);
    }

    /**
     * Many rows put their click listener on a container rather than on the text view, so the loop
     * climbs parents until it finds one that has a listener.
     */
    private static void clickRow(View root, String text) {
        View view = Screens.findText(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    private static String firstProductTitle(Activity activity) {
        View title = activity.findViewById(R.id.textViewProductTitle);
        return title == null ? "" : ((android.widget.TextView) title).getText().toString();
    }

    /**
     * The one-element array lets the polling lambda keep the fragment it found. The return value
     * of waitUntil is ignored, and assertNotNull names the class if the fragment never appears.
     * The method is package-private, unlike the other helpers.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T waitForFragment(android.support.v4.app.FragmentActivity activity, Class<T> cls) {
        Object[] found = new Object[1];
        Screens.waitUntil(() -> (found[0] = find(activity.getSupportFragmentManager(), cls)) != null);
        assertNotNull(cls.getSimpleName() + " shown", found[0]);
        return (T) found[0];
    }

    /**
     * Searches depth-first through each manager and the child managers of added fragments,
     * skipping null entries. It returns the first added fragment of the class, or null if there is
     * none.
     */
    private static Fragment find(FragmentManager fm, Class<?> cls) {
        for (Fragment f : fm.getFragments()) {
            if (f == null) continue;
            if (cls.isInstance(f) && f.isAdded()) return f;
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
