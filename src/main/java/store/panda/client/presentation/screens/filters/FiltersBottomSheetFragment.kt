/*
 * Runs the filter bottom sheet, which loads filter data through its presenter, shows it in range,
 * sorting and category holders and three switches, and sends the resulting tags to the parent
 * fragment. Control starts in create, which puts the catalog tags in the arguments.
 * onActivityCreated reads them back, attaches the presenter and calls loadFilters, and the
 * presenter answers through showFilters. The holders and switch listeners all receive the same
 * FilterParameters object and mutate it in place, and each change ends in onChange. onChange tells
 * the presenter whether the parameters now differ from the saved defaults. The apply button sends
 * those parameters and the tags to the presenter, showTags passes new tags to the parent, and
 * showResults closes the sheet.
 */
package store.panda.client.presentation.screens.filters

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.SwitchCompat
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import javax.inject.Inject

import ru.pandao.client.R

import store.panda.client.analytics.Analytics
import store.panda.client.data.model.Category
import store.panda.client.data.model.FilterTag
import store.panda.client.presentation.base.BaseBottomSheetDialog
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.catalog.TagSelection
import store.panda.client.presentation.screens.categories.CategoriesActivity
import store.panda.client.presentation.screens.filters.holder.CategoryViewHolder
import store.panda.client.presentation.screens.filters.holder.RangeFilterViewHolder
import store.panda.client.presentation.screens.filters.holder.SortingViewHolder
import store.panda.client.presentation.screens.filters.listeners.FilterSelectionListener
import store.panda.client.presentation.views.ProgressButton

/**
 * The value 1.0 is passed to the base bottom sheet's constructor, and the class also acts as the
 * presenter's view and as the listener for category and filter changes.
 */
class FiltersBottomSheetFragment : BaseBottomSheetDialog(1.0), FiltersView, FilterSelectionListener, FilterChangeListener {

    private lateinit var unbinder: Unbinder

    @BindView(R.id.scroll_view)
    lateinit var nestedScrollView: NestedScrollView
    @BindView(R.id.viewButtons)
    lateinit var viewButtons: View
    @BindView(R.id.view_progress)
    lateinit var viewProgress: ProgressBar

    @BindView(R.id.button_reset)
    lateinit var buttonReset: Button
    @BindView(R.id.view_close)
    lateinit var viewClose: ImageView
    @BindView(R.id.button_submit)
    lateinit var progressButton: ProgressButton

    @BindView(R.id.switch_fast_delivery)
    lateinit var switchFastDelivery: SwitchCompat
    @BindView(R.id.switch_high_rating)
    lateinit var switchHighRating: SwitchCompat
    @BindView(R.id.switch_discount_products)
    lateinit var switchDiscountProducts: SwitchCompat

    /**
     * The three holders are created in onViewCreated, which Android runs before onActivityCreated,
     * so they exist before loadFilters can lead to showFilters.
     */
    private lateinit var rangeFilterViewHolder: RangeFilterViewHolder
    private lateinit var sortingViewHolder: SortingViewHolder
    private lateinit var categoryViewHolder: CategoryViewHolder

    @Inject
    lateinit var presenter: FiltersPresenter

    /**
     * Tags are loaded from the arguments in onActivityCreated, replaced on each showFilters, and
     * sent with every apply, reset-to-tags or category request.
     */
    private val catalogTags = TagSelection()

    /**
     * This stays null when there is no parent fragment, and showTags then does nothing.
     */
    private var listener: FiltersListener? = null

    /**
     * This is set only when showFilters is called with isDefault true. onChange and the reset
     * button read it, so a default load must come before either one.
     */
    private lateinit var defaultEntity: FiltersEntity

    /**
     * This is the same object that the holders and switch listeners mutate, so it always holds the
     * current on-screen choices.
     */
    private lateinit var filterParameters: FilterParameters

    interface FiltersListener {
        /**
         * Receives the current filter tags
         *
         * @param activeFilters list of active filter tags, [ArrayList]
         */
        fun onFiltersChanged(activeFilters: ArrayList<FilterTag<out Parcelable>>)
    }

    override fun hideApplyButton() {
        // While the presenter is working, the submit button shows its loading state in place of
        // its label.
        progressButton.showLoading()
    }

    override fun showApplyButton() {
        progressButton.showText(getString(R.string.common_action_apply).uppercase())
    }

    override fun showLoading() {
        viewProgress.visibility = VISIBLE
        nestedScrollView.visibility = INVISIBLE
        viewButtons.visibility = INVISIBLE
    }

    override fun hideLoading() {
        viewProgress.visibility = GONE
        nestedScrollView.visibility = VISIBLE
        viewButtons.visibility = VISIBLE
    }

    override fun showTags(filtersAdapter: ArrayList<FilterTag<out Parcelable>>) {
        listener?.onFiltersChanged(filtersAdapter)
    }

    override fun showResults() {
        dismiss()
    }

    /**
     * If showFilters is called more than once, the earlier holders and listeners are bound again,
     * this time to the new parameter object.
     */
    override fun showFilters(data: FiltersEntity, isDefault: Boolean) {
        if (isDefault) {
            // The parameters are cloned, so later edits to data.filterParameters by the listeners
            // leave the saved defaults untouched for comparison and reset.
            defaultEntity = data.copy(filterParameters = data.filterParameters.clone())
        }
        catalogTags.setTags(data.tags)
        val fp = data.filterParameters
        rangeFilterViewHolder.bind(fp.priceFilter, fp.currentPriceFrom, fp.currentPriceTo, data.currency, fp)
        sortingViewHolder.setCurrentSort(fp.sort, fp)
        data.category?.let {
            categoryViewHolder.bind(it, this)
        }
        // The checked states are set before the new listeners are attached, so these assignments
        // do not run the new listeners.
        switchFastDelivery.isChecked = fp.fastDelivery
        switchHighRating.isChecked = fp.highRating
        switchDiscountProducts.isChecked = fp.hasDiscount
        switchFastDelivery.setOnCheckedChangeListener(FastDeliveryListener(fp, this, data))
        switchHighRating.setOnCheckedChangeListener(HighRatingListener(fp, this, data))
        switchDiscountProducts.setOnCheckedChangeListener(DiscountListener(fp, this, data))
        // This field is updated only after the listeners are bound. The onChange call below then
        // compares the new parameters with the defaults, for example a fresh default load compares
        // equal and passes false.
        filterParameters = fp
        onChange()

        // The click handler reads the field when it is clicked, not when it is set, so it always
        // applies the latest parameters and tags.
        progressButton.setOnButtonClickListener {
            presenter.onApplyClicked(
                filterParameters,
                catalogTags
            )
        }
    }

    override fun onActivityCreated(savedState: Bundle?) {
        super.onActivityCreated(savedState)

        val baseActivity = activity as BaseDaggerActivity
        baseActivity.activityComponent().inject(this)

        // This is a nullable cast. A missing parent gives null, and a parent that does not
        // implement FiltersListener throws ClassCastException.
        listener = parentFragment as FiltersListener?

        presenter.attachView(this)

        // The key must match the one written in create, or the tags come back null.
        catalogTags.setTags(arguments?.getParcelableArrayList("catalog tags"))

        viewClose.setOnClickListener { presenter.onFiltersCleared() }
        buttonReset.setOnClickListener { presenter.resetFilters(defaultEntity) }

        // Posted so that it runs after layout, once viewButtons has a real height. That height is
        // added to the scroll view's bottom padding, so the last filters can scroll clear of the
        // button bar.
        viewButtons.post {
            nestedScrollView.setPadding(
                nestedScrollView.paddingLeft, nestedScrollView.paddingTop, nestedScrollView.paddingRight,
                nestedScrollView.paddingBottom + viewButtons.height)
        }

        tintSwitch(switchHighRating)
        tintSwitch(switchFastDelivery)
        tintSwitch(switchDiscountProducts)

        // The presenter is attached above before this load starts, so its answer can reach
        // showFilters.
        presenter.loadFilters(catalogTags)
    }

    override fun resetErrors() {
        rangeFilterViewHolder.applyValidPrices()
    }

    override fun showResetButton() {
        buttonReset.visibility = VISIBLE
    }

    override fun showPriceError() {
        val alert = AlertDialog.Builder(context)
            .setMessage(R.string.filters_range_alert_wrong_range)
            .setPositiveButton(R.string.dialog_action_ok) { _, _ -> presenter.updateTags(filterParameters, catalogTags) }
            .create()
        alert.show()
    }

    override fun hideResetButton() {
        buttonReset.visibility = GONE
    }

    override fun onDestroyView() {
        // The presenter is detached first, then the ButterKnife views are released, then the base
        // class runs.
        presenter.detachView()
        unbinder.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)
        unbinder = ButterKnife.bind(this, view)
        rangeFilterViewHolder = RangeFilterViewHolder(view, this)
        sortingViewHolder = SortingViewHolder(view, this)
        categoryViewHolder = CategoryViewHolder(view)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_filters, container, false)
    }

    override fun onChange() {
        // The comparison uses the parameters' equality with the cloned defaults. For example,
        // toggling one switch on gives true, and toggling it back off gives false again.
        presenter.debounceApply(filterParameters != defaultEntity.filterParameters)
    }

    override fun showCategory(category: Category, isFilter: Boolean, isMainCategory: Boolean) {
        // The category argument is not passed into the intent. Only the three flags reach the
        // categories screen.
        val intent = CategoriesActivity.createStartIntent(context, false, isFilter, isMainCategory)
        startActivityForResult(intent, REQUEST_CODE_CATEGORY)
    }

    private fun tintSwitch(switch: SwitchCompat) {
        // A ColorStateList takes the first matching state, so the first entry (not checked) maps
        // to gray and the second (checked) maps to orange.
        val states = arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))
        DrawableCompat.setTintList(
            DrawableCompat.wrap(switch.thumbDrawable),
            ColorStateList(
                states,
                intArrayOf(resources.getColor(R.color.gray74), resources.getColor(R.color.tangerine))))

        DrawableCompat.setTintList(
            DrawableCompat.wrap(switch.trackDrawable),
            ColorStateList(
                states,
                intArrayOf(
                    resources.getColor(R.color.gray74_transparent),
                    resources.getColor(R.color.pastel_orange_transparent))))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with data for the category request is handled. A missing
        // category extra is ignored.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == REQUEST_CODE_CATEGORY) {
            val category = data.getParcelableExtra<Category?>("ru.handh.jin.EXTRA.category")
            category?.let {
                presenter.openCategory(category, catalogTags)
            }
        }
    }

    override fun onFilterSelected(category: Category) {
        presenter.showCategory(category)
    }

    companion object {

        /**
         * This code links the startActivityForResult call in showCategory with the check in
         * onActivityResult.
         */
        private const val REQUEST_CODE_CATEGORY = 968

        /**
         * Main factory method
         *
         * @param catalogTags list [ArrayList] of filter tags [FilterTag]
         * @return [FiltersBottomSheetFragment] with args
         */
        @JvmStatic
        fun create(
            catalogTags: ArrayList<FilterTag<out Parcelable>>
        ): FiltersBottomSheetFragment {

            // Track open filters event
            Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRANSITION_TO_FILTER)

            // The tags are stored under the same "catalog tags" key that onActivityCreated reads.
            // The analytics event above is tracked on every create call.
            val fragment = FiltersBottomSheetFragment()
            val args = Bundle()
            args.putParcelableArrayList("catalog tags", catalogTags)
            fragment.arguments = args
            return fragment
        }
    }

}
