/*
 * Checks search jobs through real activities under Robolectric. The screen is set 1600dp tall, so
 * more of each list is laid out at once without scrolling. Tests open MainActivity or
 * SearchActivity, drive the SearchView found by a depth-first walk of the view tree, and assert on
 * the text shown and on the requests logged by the server Screens provides. The server is stopped
 * after every test.
 */
package store.panda.client.presentation.screens.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.view.View;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ru.pandao.client.R;
import store.panda.client.LaunchApp;
import store.panda.client.Screens;
import store.panda.client.presentation.screens.main.MainActivity;
import store.panda.client.presentation.screens.search.view.search.SearchActivity;

/** Search jobs: the search tab, the search screen's dashboard and hints, and its results. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApp.ConfiguredApplication.class, qualifiers = "w360dp-h1600dp")
public class SearchJobsTest {

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void searchTabShowsCategoriesAndSuggestionsAndItsBarOpensTheSearchScreen() {
        MainActivity activity = Screens.open(MainActivity.class, MainActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        assertTrue(Screens.waitForText(activity, "Cotton T-shirt"));
        // The tab's label may not be clickable itself, so click climbs to the first ancestor that
        // has a listener.
        click(Screens.findText(activity.findViewById(R.id.bottomBar), "Search"));
        assertTrue(Screens.waitForText(activity, "Electronics"));
        assertTrue(Screens.shows(activity.getWindow().getDecorView(), "Blue Fox Store"));
        assertTrue(Screens.shows(activity.getWindow().getDecorView(), "t-shirt"));
        // The suggestions and brands rows show several items side by side, and the link to all brands.
        assertTrue(Screens.shows(activity.getWindow().getDecorView(), "headphones"));
        assertTrue(Screens.shows(activity.getWindow().getDecorView(), "Gadget Corner"));
        assertTrue(Screens.shows(activity.getWindow().getDecorView(), "All brands"));
        assertTrue(Screens.server().requests().contains("GET /v3/catalog/"));
        // The search tab's fragment is found by its tag, and a click on its toolbar starts
        // SearchActivity.
        activity.getSupportFragmentManager().findFragmentByTag("main_tab_TAB_SEARCH").getView().findViewById(R.id.toolbar).performClick();
        assertEquals(SearchActivity.class.getName(), Screens.nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void searchScreenShowsTheDashboardThenHintsThenTheResults() {
        Screens.signIn();
        // An empty list opens the screen with no query, so the dashboard loads first.
        SearchActivity activity = Screens.open(SearchActivity.class, SearchActivity.createStartIntent(RuntimeEnvironment.getApplication(), new ArrayList<>()));
        assertTrue(Screens.waitForText(activity, "headphones"));
        assertTrue(Screens.server().requests().contains("GET /v2/search/dashboard"));
        SearchView search = searchView(activity.getWindow().getDecorView());
        // false only changes the text, which asks for hints. The later call with true submits the
        // query, which fills the product results and shows the query as a tag.
        search.setQuery("mug", false);
        assertTrue(Screens.waitForText(activity, "Ceramic mug"));
        assertTrue(Screens.server().requests().contains("GET /v2/search/hints"));
        search.setQuery("mug", true);
        assertTrue(Screens.waitUntil(() -> Screens.shows(activity.findViewById(R.id.recyclerViewProducts), "Ceramic mug")));
        assertTrue(Screens.shows(activity.findViewById(R.id.recyclerViewTags), "mug"));
    }

    @Test
    public void aFailedHintsRequestShowsTheDashboardsRetryInsteadOfTheSkeleton() {
        SearchActivity activity = Screens.open(SearchActivity.class, SearchActivity.createStartIntent(RuntimeEnvironment.getApplication(), new ArrayList<>()));
        assertTrue(Screens.waitForText(activity, "headphones"));
        // failNext makes the next hints request fail, so typing a query brings up the error state.
        Screens.server().failNext("GET /v2/search/hints", 1);
        searchView(activity.getWindow().getDecorView()).setQuery("mug", false);
        // The user sees the dashboard's Retry button, not a skeleton that never ends.
        assertTrue(Screens.waitUntil(() -> activity.findViewById(R.id.buttonRetry).isShown()));
    }

    @Test
    public void searchScreenOpenedAgainShowsTheLastQueries() {
        Screens.signIn();
        // Opening with a query string runs that search at once. The second screen, opened with no
        // query, must list "zebra" under the recently searched heading.
        SearchActivity first = Screens.open(SearchActivity.class, SearchActivity.createStartIntent(RuntimeEnvironment.getApplication(), "zebra"));
        assertTrue(Screens.waitForText(first, first.getString(R.string.catalog_search_not_found_view_title)));
        SearchActivity second = Screens.open(SearchActivity.class, SearchActivity.createStartIntent(RuntimeEnvironment.getApplication(), new ArrayList<>()));
        assertTrue(Screens.waitForText(second, second.getString(R.string.catalog_search_you_recently_searched)));
        assertTrue(Screens.shows(second.findViewById(R.id.recyclerView), "zebra"));
    }

    @Test
    public void aQueryNothingMatchesShowsTheNotFoundView() {
        SearchActivity activity = Screens.open(SearchActivity.class, SearchActivity.createStartIntent(RuntimeEnvironment.getApplication(), "zebra"));
        assertTrue(Screens.waitForText(activity, activity.getString(R.string.catalog_search_not_found_view_title)));
        // The search that finds nothing still goes to the products endpoint, and it still shows
        // the query as a tag.
        assertTrue(Screens.server().requests().contains("GET /v4/products/"));
        assertTrue(Screens.shows(activity.findViewById(R.id.recyclerViewTags), "zebra"));
    }

    /**
     * Depth-first walk of the view tree that returns the first SearchView it meets, or null if
     * there is none.
     */
    private static SearchView searchView(View view) {
        if (view instanceof SearchView) return (SearchView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                SearchView found = searchView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Climbs from the view itself to the nearest ancestor that has a click listener, then clicks
     * it.
     */
    private static void click(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }
}
