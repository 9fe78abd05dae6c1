package store.panda.client.presentation.screens.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.widget.FrameLayout;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import java.util.ArrayList;
import java.util.List;

import ru.pandao.client.R;

import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.counters.CounterView;
import store.panda.client.counters.CountersPresenter;
import store.panda.client.data.model.Category;
import store.panda.client.data.model.Counters;
import store.panda.client.data.model.FilterTag;
import store.panda.client.form.Options;
import store.panda.client.googlepay.GooglePayManager;
import store.panda.client.navigation.CatalogNavigator;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.cartandordering.CartItemFragment;
import store.panda.client.presentation.screens.catalog.CatalogFragment;
import store.panda.client.presentation.screens.categories.MainCategoriesFragment;
import store.panda.client.presentation.screens.favourite.FavouriteFragment;
import store.panda.client.presentation.screens.main.navigation.CatalogNavigationListener;
import store.panda.client.presentation.screens.mainpage.MainCatalogFragment;
import store.panda.client.presentation.screens.profile.ProfileFragment;
import store.panda.client.presentation.screens.profile.UnauthorizedProfileFragment;
import store.panda.client.presentation.screens.search.view.SearchFragment;
import store.panda.client.presentation.screens.search.view.search.SearchActivity;
import store.panda.client.presentation.util.IntentUtils;
import store.panda.client.presentation.util.MainCatalogManager;
import store.panda.client.presentation.util.MainTab;
import store.panda.client.presentation.util.diagnostic.DiagnosticActivity;

/**
 * The shell of the app: a bottom bar with the tabs MainCatalogManager sets up (catalog, search,
 * cart, favourite, profile), each tab a fragment kept in viewTabFragmentsContainer and shown or
 * hidden on selection. A catalog or category list opened from a tab goes on top of it with a
 * back-stack entry. MainPresenter decides what a tab selection shows; the bar badges carry the
 * cart size and the profile counters.
 */
public class MainActivity extends BaseDaggerActivity implements MainView, CatalogNavigationListener,
        CatalogNavigator, CatalogFragment.CatalogCloseListener, CounterView, FavouriteFragment.FavouriteEmptyListener {

    public static final String EXTRA_TAB = "store.panda.client.EXTRA.mainTab";
    public static final String EXTRA_FILTER_TAGS = "store.panda.client.EXTRA.filterTags";
    public static final String EXTRA_FROM = "store.panda.client.EXTRA.from";

    /**
     * Request code of the in-app update flow (MainPresenter.startSubscriptions).
     */
    private static final int REQUEST_CODE_APP_UPDATE = 530;

    private static final String TAG_TAB_PREFIX = "main_tab_";
    private static final String TAG_PROFILE_UNAUTHORIZED = "main_tab_profile_unauthorized";
    private static final String BACK_STACK_OVERLAY = "main_overlay";
    private static final String CART_SOURCE_TAB = "tabbar";
    private static final String SEARCH_SOURCE_TAB = "tabbar";

    MainPresenter mainPresenter;
    GooglePayManager walletPaymentManager;
    CountersPresenter countersVisibilityDelegate;
    MainCatalogManager mainCatalogManager;

    private AHBottomNavigation bottomBar;
    private FrameLayout viewTabFragmentsContainer;
    private AlertDialog appInstallDialog;
    private AlertDialog exitDialog;

    public static Intent createStartIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    /**
     * Opens the catalog tab with a catalog of the given tags on top of it.
     */
    public static Intent createStartIntent(Context context, ArrayList<FilterTag<? extends Parcelable>> filterTags) {
        Intent intent = createStartIntent(context);
        intent.putExtra(EXTRA_TAB, MainTab.TAB_CATALOG);
        intent.putParcelableArrayListExtra(EXTRA_FILTER_TAGS, filterTags);
        return intent;
    }

    /**
     * Starts the shell on the given tab as the root of a new task.
     */
    public static Intent createStartIntentNewTask(Context context, MainTab tab) {
        Intent intent = createStartIntent(context);
        intent.putExtra(EXTRA_TAB, tab);
        IntentUtils.setNewTaskFlags(intent);
        return intent;
    }

    /**
     * As createStartIntentNewTask(Context, MainTab); from names what opened it (e.g. "shortcut").
     */
    public static Intent createStartIntentNewTask(Context context, MainTab tab, String from) {
        Intent intent = createStartIntentNewTask(context, tab);
        intent.putExtra(EXTRA_FROM, from);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bottomBar = (AHBottomNavigation) findViewById(R.id.bottomBar);
        viewTabFragmentsContainer = (FrameLayout) findViewById(R.id.viewTabFragmentsContainer);

        activityComponent().inject(this);

        mainCatalogManager.setupNavigation(bottomBar);
        countersVisibilityDelegate.setView(this);
        mainPresenter.attachView(this);

        bottomBar.setOnTabSelectedListener((position, wasSelected) -> {
            onTabSelected(mainCatalogManager.getTab(position), wasSelected);
            return true;
        });
        // Diagnostics, for support: a long press on the Profile tab opens them.
        bottomBar.getViewAtPosition(mainCatalogManager.indexOfTab(MainTab.TAB_PROFILE)).setOnLongClickListener(v -> {
            mainPresenter.openDiagnostics();
            return true;
        });

        if (savedInstanceState == null) {
            openFromIntent(getIntent());
        } else {
            // The fragments come back with the activity; only the bar has to be pointed at the
            // tab that is shown.
            MainTab shown = findShownTab();
            bottomBar.setCurrentItem(mainCatalogManager.indexOfTab(shown != null ? shown : MainTab.TAB_CATALOG), false);
        }
        mainPresenter.refreshAll();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openFromIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mainPresenter.startSubscriptions(REQUEST_CODE_APP_UPDATE);
    }

    @Override
    protected void onStop() {
        mainPresenter.releaseSubscriptions();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        dismiss(appInstallDialog);
        dismiss(exitDialog);
        countersVisibilityDelegate.setView(null);
        mainPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Google Pay answers the activity that started it; the cart tab started it from here.
        walletPaymentManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else if (mainCatalogManager.getTab(bottomBar.getCurrentItem()) != MainTab.TAB_CATALOG) {
            setCurrentTab(MainTab.TAB_CATALOG);
        } else {
            mainPresenter.openExitDialog();
        }
    }

    /**
     * The tab from the intent (catalog when it names none), then the catalog of its filter tags if
     * it carries any.
     */
    private void openFromIntent(Intent intent) {
        MainTab tab = (MainTab) intent.getSerializableExtra(EXTRA_TAB);
        ArrayList<FilterTag<? extends Parcelable>> filterTags = intent.getParcelableArrayListExtra(EXTRA_FILTER_TAGS);
        mainPresenter.openTab(tab != null ? tab : MainTab.TAB_CATALOG, filterTags);
    }

    /**
     * Bar selection goes to the presenter, which calls back the show...Tab method of the tab.
     */
    private void onTabSelected(MainTab tab, boolean wasSelected) {
        boolean overlayShown = closeOverlays();
        switch (tab) {
            case TAB_CATALOG:
                // A second tap on the shown catalog scrolls it up, unless it only closed what was
                // on top of it.
                mainPresenter.openCatalogTab(wasSelected && !overlayShown && tab == findShownTab(), true);
                break;
            case TAB_SEARCH:
                mainPresenter.openSearchTabs();
                break;
            case TAB_CART:
                mainPresenter.openCartTab();
                break;
            case TAB_FAVOURITE:
                mainPresenter.openFavourites();
                break;
            case TAB_PROFILE:
                mainPresenter.openProfileTab();
                break;
        }
    }

    /**
     * Pops the catalogs and category lists opened over the tabs; true when there were any.
     */
    private boolean closeOverlays() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() == 0 || fragmentManager.isStateSaved()) {
            return false;
        }
        fragmentManager.popBackStackImmediate(BACK_STACK_OVERLAY, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        return true;
    }

    private static String tagOf(MainTab tab) {
        return TAG_TAB_PREFIX + tab.name();
    }

    private MainTab findShownTab() {
        for (MainTab tab : MainTab.values()) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tagOf(tab));
            if (fragment != null && !fragment.isHidden()) {
                return tab;
            }
        }
        Fragment unauthorized = getSupportFragmentManager().findFragmentByTag(TAG_PROFILE_UNAUTHORIZED);
        return unauthorized != null && !unauthorized.isHidden() ? MainTab.TAB_PROFILE : null;
    }

    /**
     * Shows the fragment of the tab under tag (creating it the first time) and hides the other tabs;
     * the bar is moved to the tab without calling back.
     */
    private void showTab(MainTab tab, String tag, FragmentCreator creator) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }
        closeOverlays();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != null && fragment.getTag() != null && fragment.getTag().startsWith(TAG_TAB_PREFIX)
                    && !tag.equals(fragment.getTag()) && !fragment.isHidden()) {
                transaction.hide(fragment);
            }
        }
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            transaction.add(R.id.viewTabFragmentsContainer, creator.create(), tag);
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
        fragmentManager.executePendingTransactions();
        bottomBar.setCurrentItem(mainCatalogManager.indexOfTab(tab), false);
    }

    /**
     * Puts fragment over the shown tab; Back (or closing it) returns to the tab.
     */
    private void showOverlay(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment shown : fragmentManager.getFragments()) {
            if (shown != null && shown.isAdded() && !shown.isHidden() && shown.getId() == R.id.viewTabFragmentsContainer) {
                transaction.hide(shown);
            }
        }
        transaction.add(R.id.viewTabFragmentsContainer, fragment);
        transaction.addToBackStack(getSupportFragmentManager().getBackStackEntryCount() == 0 ? BACK_STACK_OVERLAY : null);
        transaction.commit();
    }

    private static void dismiss(AlertDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void setBadge(MainTab tab, int count) {
        int index = mainCatalogManager.indexOfTab(tab);
        if (index >= 0) {
            bottomBar.setNotification(count > 0 ? String.valueOf(count) : "", index);
        }
    }

    private interface FragmentCreator {
        Fragment create();
    }

    // MainView

    @Override
    public void setCounters(Counters counters) {
        countersVisibilityDelegate.updateCounters(counters);
    }

    @Override
    public void setCartNumberOfProducts(int quantity) {
        setBadge(MainTab.TAB_CART, quantity);
    }

    @Override
    public void hideCartTotalsNotifications() {
        setBadge(MainTab.TAB_CART, 0);
    }

    @Override
    public void scrollCatalogueToTop() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tagOf(MainTab.TAB_CATALOG));
        if (fragment instanceof MainCatalogFragment && fragment.getView() != null) {
            ((MainCatalogFragment) fragment).scrollToTop();
        }
    }

    @Override
    public void showCatalogFragment(List<FilterTag<? extends Parcelable>> filterItems, EventMarkers markers) {
        if (mainCatalogManager.getTab(bottomBar.getCurrentItem()) != MainTab.TAB_CATALOG) {
            showCatalogTab(false);
        }
        showOverlay(CatalogFragment.newInstance(0, filterItems, markers));
    }

    @Override
    public void showExitDialog() {
        dismiss(exitDialog);
        exitDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.main_exit_alert_title)
                .setPositiveButton(R.string.dialog_action_yes, (dialog, which) -> finish())
                .setNegativeButton(R.string.dialog_action_no, null)
                .show();
    }

    /**
     * Selecting the tab on the bar goes through the presenter like a tap.
     */
    @Override
    public void setCurrentTab(MainTab tab) {
        int index = mainCatalogManager.indexOfTab(tab);
        bottomBar.setCurrentItem(index >= 0 ? index : 0);
    }

    /**
     * An update downloaded in the background waits for the user to restart the app with it.
     */
    @Override
    public void showAppInstallDialog() {
        if (appInstallDialog != null && appInstallDialog.isShowing()) {
            return;
        }
        appInstallDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.main_app_update_downloaded_title)
                .setMessage(R.string.main_app_update_downloaded_message)
                .setPositiveButton(R.string.main_app_update_install, (dialog, which) -> mainPresenter.clearAppInstallState())
                .setNegativeButton(R.string.common_action_cancel, null)
                .show();
    }

    @Override
    public void hideAppInstallDialog() {
        dismiss(appInstallDialog);
    }

    @Override
    public void showCartTab() {
        showTab(MainTab.TAB_CART, tagOf(MainTab.TAB_CART), () -> CartItemFragment.newInstance(0, true, CART_SOURCE_TAB));
    }

    @Override
    public void showDiagnosticScreen() {
        startActivity(DiagnosticActivity.Companion.createIntent(this));
    }

    @Override
    public void showCatalogTab(boolean clickedFromBottomNav) {
        showTab(MainTab.TAB_CATALOG, tagOf(MainTab.TAB_CATALOG), MainCatalogFragment::newInstance);
    }

    @Override
    public void showFavouriteTab() {
        showTab(MainTab.TAB_FAVOURITE, tagOf(MainTab.TAB_FAVOURITE), FavouriteFragment::newInstance);
    }

    /**
     * The signed-out variant of the profile tab is dropped, so signing out and in again builds
     * the tab anew.
     */
    @Override
    public void showProfileTab() {
        removeFragment(TAG_PROFILE_UNAUTHORIZED);
        showTab(MainTab.TAB_PROFILE, tagOf(MainTab.TAB_PROFILE), ProfileFragment::newInstance);
    }

    @Override
    public void showUnauthorizedProfileTab() {
        removeFragment(tagOf(MainTab.TAB_PROFILE));
        showTab(MainTab.TAB_PROFILE, TAG_PROFILE_UNAUTHORIZED, UnauthorizedProfileFragment::newInstance);
    }

    private void removeFragment(String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null && !fragmentManager.isStateSaved()) {
            fragmentManager.beginTransaction().remove(fragment).commitNow();
        }
    }

    @Override
    public void showSearchTabs() {
        showTab(MainTab.TAB_SEARCH, tagOf(MainTab.TAB_SEARCH), () -> SearchFragment.Companion.create(SEARCH_SOURCE_TAB));
    }

    @Override
    public void showSearchScreen() {
        startActivity(SearchActivity.createStartIntent(this, (String) null));
    }

    /**
     * The category list (of the category's children, or of the root for null) over the shown tab.
     */
    @Override
    public void showCategoriesScreen(Category category) {
        Options.OptionsBuilder builder = new Options.OptionsBuilder();
        builder.setPremium(true);
        if (category != null) {
            builder.setItem(category);
        }
        showOverlay(MainCategoriesFragment.newInstance(builder.build()));
    }

    // CounterView: the profile badge

    @Override
    public void showCounters(int count) {
        setBadge(MainTab.TAB_PROFILE, count);
    }

    @Override
    public void hideCounters() {
        setBadge(MainTab.TAB_PROFILE, 0);
    }

    // FavouriteEmptyListener: the favourites tab's lists (products, shops) report here when one
    // becomes empty; the tab is built anew, so it loads again and shows what is left.

    @Override
    public void onFavouriteProductsEmpty() {
        reloadFavouriteTab();
    }

    @Override
    public void onFavouriteShopsEmpty() {
        reloadFavouriteTab();
    }

    private void reloadFavouriteTab() {
        removeFragment(tagOf(MainTab.TAB_FAVOURITE));
        showFavouriteTab();
    }

    // CatalogNavigationListener, CatalogNavigator, CatalogCloseListener

    @Override
    public void onOpenCategoriesWithTabChange() {
        setCurrentTab(MainTab.TAB_SEARCH);
    }

    @Override
    public void onOpenCatalogActionListener(List<FilterTag<? extends Parcelable>> list) {
        mainPresenter.openCatalog(list);
    }

    @Override
    public void onOpenCategoriesActionListener(Category category) {
        mainPresenter.openCategory(category);
    }

    @Override
    public void navigateToCatalog() {
        setCurrentTab(MainTab.TAB_CATALOG);
    }

    @Override
    public void onCatalogClose() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0 && !fragmentManager.isStateSaved()) {
            fragmentManager.popBackStack();
        }
    }
}
