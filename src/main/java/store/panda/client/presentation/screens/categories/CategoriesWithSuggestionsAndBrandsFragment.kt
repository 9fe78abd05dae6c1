/*
 * Shows the category list for one category, mixed with search suggestions and brand items, and
 * routes user actions through CategoriesPresenter. The host activity must supply the catalog
 * navigation listener and the Dagger component. onActivityCreated injects dependencies, attaches
 * the presenter, reads Options from the arguments and starts openCategory. The presenter then
 * answers through the CategoriesView methods, which switch the ViewFlipper between progress, list
 * and error and open other screens. Clicks go to the presenter first, and screens are opened only
 * from the view methods it calls back.
 */
package store.panda.client.presentation.screens.categories

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ViewFlipper

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import javax.inject.Inject

import ru.pandao.client.R

import store.panda.client.data.model.Category
import store.panda.client.data.model.Shop
import store.panda.client.analytics.Analytics
import store.panda.client.analytics.params.EventMarkers
import store.panda.client.form.Options
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.brands.BrandCatalogActivity
import store.panda.client.presentation.screens.categories.adapter.CategoriesWithSuggestionsAndBrandsAdapter
import store.panda.client.presentation.screens.categories.adapter.CategoryViewHolder
import store.panda.client.presentation.screens.main.navigation.CatalogNavigationListener
import store.panda.client.presentation.screens.search.view.search.SearchActivity
import store.panda.client.presentation.screens.shop.ShopActivity
import store.panda.client.presentation.util.DialogFactory
import store.panda.client.presentation.util.EmptyDialogHelper
import store.panda.client.presentation.util.UiUtils
import store.panda.client.presentation.views.BottomShadowItemDecoration
import store.panda.client.presentation.views.CategoriesSpacingDecoration

open class CategoriesWithSuggestionsAndBrandsFragment : Fragment(), CategoriesView, CategoryViewHolder.OnCategoryClickListener {
    /**
     * Holds the ButterKnife binding from onViewCreated so that onDestroyView can release it.
     */
    private var unbinder: Unbinder? = null

    @Inject lateinit var presenter: CategoriesPresenter
    @Inject lateinit var alertDialogFactory: DialogFactory

    @BindView(R.id.view_root) lateinit var viewRoot: View
    @BindView(R.id.recycler_view) lateinit var recyclerView: RecyclerView
    @BindView(R.id.view_flipper) lateinit var viewFlipper: ViewFlipper
    @BindView(R.id.button_retry) lateinit var buttonRetry: Button
    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar

    /**
     * Category from the Options argument; it is null when no Options were passed.
     */
    private var category: Category? = null
    /**
     * Title copied from category when Options are read; onCategoryClick uses it as a fallback root
     * name.
     */
    private var categoryTitle: String?  = null

    /**
     * Set in onAttach from the host context.
     */
    private var navigationListener: CatalogNavigationListener? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement CatalogNavigationListener; a failed cast
            // is rethrown as ClassCastException.
            navigationListener = context as CatalogNavigationListener
        } catch (e: Throwable) {
            throw ClassCastException("Activity must implement OnCatalogNavigationActivityListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_categories, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unbinder = ButterKnife.bind(this, view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host activity must be a BaseDaggerActivity, or this cast fails.
        val component = (activity as BaseDaggerActivity).activityComponent()

        component.inject(this)
        // The presenter is attached before any presenter call below, so its callbacks reach this
        // fragment.
        presenter.attachView(this)

        // All four flags stay false when there are no arguments or no Options. They are passed
        // unchanged to both openCategory and loadCategories.
        var isVisible = false
        var isEnabled = false
        var isFeatured = false
        var isArchived = false
        val arguments = arguments
        if (arguments != null) {
            val options = arguments.getParcelable<Options>("ru.handh.jin.EXTRA.params")
            if (options != null) {
                category = options.item
                categoryTitle = category?.title
                // A verified Options hides this fragment's toolbar.
                if (options.isVerified) {
                    toolbar.visibility = View.GONE
                }
                isVisible = options.isVisible
                isEnabled = options.isEnabled
                isFeatured = options.isFeatured
                isArchived = options.isArchived
            }
        }

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(BottomShadowItemDecoration(recyclerView.context))
        recyclerView.addItemDecoration(CategoriesSpacingDecoration())
        // Retry calls loadCategories with the same category and flags, while the first load goes
        // through openCategory.
        buttonRetry.setOnClickListener { presenter.loadCategories(category,
                isFeatured,
                isEnabled,
                isVisible,
                isArchived);
        }
        viewRoot.requestFocus()
        presenter.openCategory(category,
                isFeatured,
                isEnabled,
                isVisible,
                isArchived)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * The presenter is detached before unbinding, so no presenter callback touches views that are
     * already unbound. unbinder is then cleared so the unbind is not repeated.
     */
    override fun onDestroyView() {
        presenter.detachView()

        unbinder?.unbind()
        unbinder = null

        super.onDestroyView()
    }

    override fun openBrandCatalog() {
        // context!! throws if the fragment is not attached when the presenter calls this method.
        startActivity(BrandCatalogActivity.createStartIntent(context!!))
    }

    override fun showSearchQuery(suggestion: String) {
        startActivity(SearchActivity.createStartIntent(context!!, suggestion))
    }

    /**
     * ViewFlipper children are 0 for progress, 1 for the category list and 2 for the error view.
     * Each show method switches only when another child is displayed.
     */
    override fun showErrorView() {
        if (viewFlipper.displayedChild != 2) {
            viewFlipper.displayedChild = 2
        }
    }

    override fun showProgressView() {
        if (viewFlipper.displayedChild != 0) {
            viewFlipper.displayedChild = 0
        }
    }

    override fun showRootCategories() {
        UiUtils.setBackOrCloseNavigation(activity, toolbar)
        toolbar.setTitle(R.string.catalog_category_screen_title)
    }

    override fun showSelectedCategory(currentCategory: Category) {
        UiUtils.setBackOrCloseNavigation(activity, toolbar)
        toolbar.title = currentCategory.title
    }

    /**
     * showCategoryImages and catalogInfo go straight to the adapter, and this fragment acts as its
     * category click listener.
     */
    override fun showCategories(showCategoryImages: Boolean, catalogInfo: List<SearchDashboardItem<*>>) {
        if(viewFlipper.displayedChild != 1){
            viewFlipper.displayedChild = 1
        }
        // A new adapter replaces the previous one on every call; the lambdas send suggestion,
        // all-brands and text-change events to the presenter.
        recyclerView.adapter = CategoriesWithSuggestionsAndBrandsAdapter(
                showCategoryImages,
                catalogInfo,
                this,
                {shop -> presenter.onSuggestionSelected(shop)},
                {presenter.onAllBrandsClick()},
                {suggestion -> presenter.onSearchTextChanged(suggestion)})
    }

    /**
     * Navigation to a category is handed to the host activity through the listener.
     */
    override fun showCategory(category: Category) {
        navigationListener?.onOpenCategoriesActionListener(category)
    }

    override fun onCategoryClick(category: Category) {
        // Stamps the clicked category with this screen's title as its root name before the
        // presenter sees it. When no Options were passed, both sources are null and
        // rootCategoryName is set to null.
        category.rootCategoryName = this.category?.title ?: categoryTitle
        presenter.onCategorySelected(category)
    }

    override fun showSuggestion(shop: Shop) {
        // Shop screens opened from a suggestion are tagged with screen "search" in their event
        // markers.
        val markers = EventMarkers(screen = "search")
        startActivity(ShopActivity.createStartIntent(context!!, shop, markers))
    }

    /**
     * Tracks the rating-agreement event, then shows the adult-content dialog for the category's
     * rating. Only a positive answer passes the category to onCategoryRated.
     */
    override fun showRestrictedCategory(category: Category) {
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.SHOW_RATING_AGREEMENT)
        alertDialogFactory.createAdultContentDialog(context, category.contentRating, object : DialogFactory.DialogCallback {
            override fun onPositive() {
                presenter.onCategoryRated(category)
            }

            override fun onNegative() {
                // Here this refers to the DialogCallback object, not the fragment.
                EmptyDialogHelper.attach(this)
            }
        }).show()
    }

    companion object {

        /**
         * The arguments use the same key that onActivityCreated reads Options from.
         */
        @JvmStatic
        fun getCategoryFragment(params: Options): CategoriesWithSuggestionsAndBrandsFragment {
            val fragment = CategoriesWithSuggestionsAndBrandsFragment()
            val arguments = Bundle()
            arguments.putParcelable("ru.handh.jin.EXTRA.params", params)
            fragment.arguments = arguments
            return fragment
        }

    }
}
