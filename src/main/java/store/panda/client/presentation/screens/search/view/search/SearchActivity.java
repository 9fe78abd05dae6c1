/*
 * Hosts a search screen that swaps one container between a dashboard fragment and a
 * product-results fragment, with SearchPresenter deciding which one to show. The start Intent
 * carries filter tags, a mode and an optional query. onCreate reads these, creates the dashboard,
 * attaches the presenter and submits the initial query. onCreateOptionsMenu wires the toolbar
 * SearchView: typing goes to presenter.search and submitting goes to presenter.showProducts. Only
 * after that does it subscribe the presenter to queued queries, which come back as
 * showProductsView calls.
 */
package store.panda.client.presentation.screens.search.view.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.pandao.client.R;

import store.panda.client.analytics.Analytics;
import store.panda.client.analytics.Analytics.AnalyticsEventType;
import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.analytics.params.Parameter;
import store.panda.client.data.model.FilterTag;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.catalog.CatalogFragment;
import store.panda.client.presentation.screens.search.view.SearchCatalogFragment;
import store.panda.client.presentation.screens.search.view.dashboard.DashBoardFragment;
import store.panda.client.presentation.suggest.SuggestionsView;
import store.panda.client.presentation.util.UiUtils;
import store.panda.client.presentation.views.PandaoFloatingButton;

public class SearchActivity extends BaseDaggerActivity
        implements SearchScreen, CatalogFragment.CatalogCloseListener, SuggestionsView {
    
    /**
     * Intent extra keys read in onCreate and showProductsView; the query is optional and the tags
     * extra holds a list of FilterTag parcelables.
     */
    public static final String EXTRA_CATALOG_QUERY = "ru.handh.jin.EXTRA.query";
    public static final String EXTRA_CATALOG_TAGS = "ru.handh.jin.EXTRA.catalogTags";
    public static final String EXTRA_SEARCH_MODE = "ru.handh.jin.EXTRA.mode";
    /**
     * toolbar and coordinatorLayout are assigned by ButterKnife.bind in onCreate and stay null
     * before that call.
     */
    Toolbar toolbar;
    
    CoordinatorLayout coordinatorLayout;
    
    /**
     * Assigned by activityComponent().inject, which must run before attachView in onCreate.
     */
    SearchPresenter presenter;
    
    /**
     * Null until onCreateOptionsMenu runs, which is why showProductsView and showSuggestions check
     * it first.
     */
    private SearchView searchView;
    
    /**
     * Created once per onCreate and reused by every showDashboard call; its isVisible() tells the
     * presenter whether the dashboard is already on screen.
     */
    private DashBoardFragment dashBoardFragment;
    
    /**
     * Read from EXTRA_SEARCH_MODE with default 0; 1 selects the brand hint, the search_brand
     * marker code and search type 2.
     */
    private int mode;
    
    /**
     * Builds a mode-0 Intent through the tags overload with an empty list, so the mode-0 analytics
     * are tracked too, then adds the query.
     */
    public static Intent createStartIntent(Context context, String query) {
        Intent startIntent = createStartIntent(context, new ArrayList<>());
        startIntent.putExtra(EXTRA_CATALOG_QUERY, query);
        return startIntent;
    }
    
    @Override
    public void onCatalogClose() {
        finish();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_new);
        // Binding needs the layout set on the previous line, or the required toolbar and
        // coordinator views cannot be found.
        ButterKnife.bind(this);
        activityComponent().inject(this);
        mode = getIntent().getIntExtra(EXTRA_SEARCH_MODE, 0);
        dashBoardFragment = DashBoardFragment.newInstance(mode == 1);
        presenter.attachView(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // A null or empty query only shows the dashboard. A non-empty one is held in the
        // presenter's BehaviorSubject until subscribeToQueries runs in onCreateOptionsMenu, and
        // then opens results.
        presenter.submitQuery(getIntent().getStringExtra(EXTRA_CATALOG_QUERY));
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchItem = toolbar.getMenu().findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(getString(mode == 1 ? R.string.catalog_search_brand_hint : R.string.catalog_search_placeholder));
        // Integer.MAX_VALUE lets the SearchView fill the whole toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Expanded at once so the field is open on entry. A collapse, such as from the up arrow,
        // calls onBackPressed and returns false, which stops the item from collapsing.
        searchItem.expandActionView();
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                return true;
            }
            
            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                onBackPressed();
                return false;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Each keystroke updates the query store and switches back to the dashboard if
                // results are showing; returning false keeps the SearchView's default handling.
                presenter.search(query, dashBoardFragment.isVisible());
                return false;
            }
            
            @Override
            public boolean onQueryTextSubmit(String newText) {
                presenter.showProducts(newText);
                return false;
            }
        });

        // When the field loses focus, the filters button is given back its saved anchor, but only
        // if the current fragment's layout contains that button.
        searchView.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                PandaoFloatingButton floatingButtonFiltersScreen = (PandaoFloatingButton) findViewById(R.id.floatingButtonFiltersScreen);
                if (null != floatingButtonFiltersScreen) {
                    floatingButtonFiltersScreen.restoreSavedAnchor();
                    floatingButtonFiltersScreen.setContentDescription(getString(R.string.description_filters));
                }
            }
        });
        // Subscribing here, after searchView exists, lets a query held since onCreate reach
        // showProductsView, which can then write the text into the field.
        presenter.subscribeToQueries();
        return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy stops presenter callbacks from reaching a destroyed
        // activity.
        presenter.detachView();
        super.onDestroy();
    }
    

    @Override
    public void showDashboard() {
        // replace removes whatever is in the container, results or the same dashboard instance,
        // and puts the dashboard back.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.replace(R.id.container, dashBoardFragment);
        fragmentTransaction.commit();
    }
    
    @Override
    public void showProductsView(String searchQuery) {
        
        // Starts from the launch tags, such as a shop tag, and appends a search tag for the query,
        // so the results are filtered by both.
        List<FilterTag<? extends Parcelable>> filterTags = new ArrayList<>();
        List<FilterTag<? extends Parcelable>> tags = getIntent().getParcelableArrayListExtra(EXTRA_CATALOG_TAGS);

        EventMarkers markers = new EventMarkers();
        
        if (tags != null) {
            filterTags.addAll(tags);
        }
        // Passing false only fills the text and does not fire onQueryTextSubmit again.
        if (searchView != null) {
            searchView.setQuery(searchQuery, false);
        }
        // Moving focus to the coordinator takes it away from the SearchView, which fires the focus
        // listener set in onCreateOptionsMenu; then the keyboard is hidden.
        coordinatorLayout.requestFocus();
        UiUtils.hideKeyboard(this);
        filterTags.add(FilterTag.createSearchTag(searchQuery));
        // Mode 0 marks events with code search and mode 1 with search_brand; any other mode leaves
        // the code unset.
        if (mode == 0)
            markers.setCode("search");
        else if (mode == 1)
            markers.setCode("search_brand");
        // 2 for brand search, 1 otherwise
        int searchType = mode == 1 ? 2 : 1;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        
        fragmentTransaction.replace(R.id.container, SearchCatalogFragment.newInstance(filterTags, markers, searchType));
        fragmentTransaction.commit();
    }
    
    @Override
    public void showSuggestions() {
        // Re-runs the current field text through the presenter; does nothing until the menu has
        // created searchView.
        if (searchView != null) {
            presenter.search(searchView.getQuery().toString(), dashBoardFragment.isVisible());
        }
    }
    
    public static Intent createStartIntent(Context context, List<FilterTag<? extends Parcelable>> tags) {
        return createStartIntent(context, tags, 0);
    }
    
    /**
     * Tracks an analytics event for mode 0 or 1 and nothing for other modes, then copies the tags
     * into an ArrayList extra and stores the mode; tags must not be null.
     */
    public static Intent createStartIntent(Context context, List<FilterTag<? extends Parcelable>> tags,
                                           int searchMode) {
        if (searchMode == 0) {
            Analytics.trackEventWithAttributes(AnalyticsEventType.ACTION_SEARCH
            );
            Analytics.trackPlainEvent(AnalyticsEventType.ACTION_SEARCH);
        } else if (searchMode == 1) {
            Analytics.trackEventWithAttributes(AnalyticsEventType.TRANSITION_TO_SEARCH_BRAND, new Parameter("source", "brand"));
        }
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(EXTRA_CATALOG_TAGS, new ArrayList<>(tags));
        intent.putExtra(EXTRA_SEARCH_MODE, searchMode);
        return intent;
    }
}
