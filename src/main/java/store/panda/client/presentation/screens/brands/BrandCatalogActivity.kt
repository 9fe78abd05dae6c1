/*
 * Shows brands as category tabs over a pager. On create it binds the views, injects the presenter,
 * attaches itself and asks the presenter to load categories. The presenter then calls back into
 * the BrandCatalogView methods here, which switch a ViewFlipper between loading (child 0), content
 * (child 1) and error (child 2). The retry button and the search menu item both route through the
 * presenter. Each selected tab is reported back to the presenter for tracking.
 */
package store.panda.client.presentation.screens.brands

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ViewFlipper

import butterknife.BindView
import butterknife.ButterKnife

import javax.inject.Inject

import ru.pandao.client.R

import store.panda.client.data.model.Category
import store.panda.client.analytics.Analytics
import store.panda.client.analytics.Analytics.AnalyticsEventType
import store.panda.client.analytics.params.Parameter
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.mainpage.CategoriesPagerAdapter
import store.panda.client.presentation.screens.search.view.search.SearchActivity
import store.panda.client.presentation.util.UiUtils

class BrandCatalogActivity : BaseDaggerActivity(), BrandCatalogView {

    @BindView(R.id.viewRoot) lateinit var viewRoot: ViewGroup
    @BindView(R.id.appBarLayoutMainCatalog) lateinit var appBarLayoutMainCatalog: AppBarLayout
    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.viewFlipper) lateinit var viewFlipper: ViewFlipper
    @BindView(R.id.tabLayoutMainCategories) lateinit var tabLayoutMainCategories: TabLayout
    @BindView(R.id.viewPagerMainCategories) lateinit var viewPagerMainCategories: ViewPager
    @BindView(R.id.buttonRetry) lateinit var buttonRetry: Button
    @Inject lateinit var presenter: BrandCatalogPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brand_catalog)
        // Views are bound before anything below touches the lateinit view fields.
        ButterKnife.bind(this)
        // Injection must come before the presenter is used by the retry listener and the calls
        // below.
        activityComponent().inject(this)
        toolbar.setTitle(R.string.brands_title)
        setSupportActionBar(toolbar)
        UiUtils.setBackNavigation(this, toolbar)

        buttonRetry.setOnClickListener { presenter.loadCategories() }

        // loadCategories calls view methods at once, so the view has to be attached before it.
        presenter.attachView(this)
        presenter.loadCategories()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_brands_search, menu)
        return true
    }

    override fun onDestroy() {
        // Pairs with attachView in onCreate.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.search -> {
                presenter.openSearch()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Reached only through presenter.openSearch, which the search menu item triggers.
     */
    override fun openBrandSearchScreen() {
        startActivity(SearchActivity.createStartIntent(this, emptyList(), 1))
    }


    override fun showCategories(categories: List<Category>) {
        com.transitionseverywhere.TransitionManager.beginDelayedTransition(viewRoot)
        // The adapter is built from the same list the tab listener indexes, so a tab position
        // matches a category index.
        viewPagerMainCategories.adapter =
                CategoriesPagerAdapter(supportFragmentManager, categories, null, "brand")

        // With 4 or more categories the tabs scroll. With 3 or fewer they keep the layout's mode.
        if (categories.size > 3) {
            tabLayoutMainCategories.tabMode = TabLayout.MODE_SCROLLABLE
        }

        tabLayoutMainCategories.visibility = View.VISIBLE
        tabLayoutMainCategories.setupWithViewPager(viewPagerMainCategories)
        // This is added after setupWithViewPager, so it only hears tabs the user picks later.
        tabLayoutMainCategories.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val category = categories[tab.position]
                presenter.trackCategory(category)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        // The first tab is already showing when the listener is added, so it is tracked here. The
        // guard skips an empty list.
        if (categories.isNotEmpty()) {
            presenter.trackCategory(categories[0])
        }

        // Child 1 holds the tabs and pager. It is set only when a different child is showing.
        if (viewFlipper.displayedChild != 1) {
            viewFlipper.displayedChild = 1
        }
    }

    override fun showErrorView() {
        // Child 2 holds the retry button, so retry leads back to loadCategories.
        if (viewFlipper.displayedChild != 2) {
            viewFlipper.displayedChild = 2
        }
    }

    override fun showLoadingView() {
        if (viewFlipper.displayedChild != 0) {
            viewFlipper.displayedChild = 0
        }
    }

    companion object {

        @JvmStatic
        fun createStartIntent(context: Context): Intent {
            // The event is logged with source "search" whenever an intent is built, even if it is
            // never started.
            Analytics.trackEventWithAttributes(AnalyticsEventType.TRANSITION_TO_BRANDS_AREA,
                    Parameter("source", "search"))
            return Intent(context, BrandCatalogActivity::class.java)
        }
    }
}
