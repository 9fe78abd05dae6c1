/*
 * Shows a searchable list of countries and returns the tapped one's calling code and country name
 * to the calling screen as an activity result. onCreate binds views, injects and attaches the
 * presenter, builds the list, then asks the presenter to load. The presenter answers through the
 * SelectCallingCodeView methods, which switch a ViewFlipper between loading, list and error
 * children and hand sections to the adapter. Search text goes to the presenter together with the
 * adapter's current sections. A tap also goes to the presenter, which calls selectCallingCode back
 * to finish the screen.
 */
package store.panda.client.presentation.screens.loginandregistration.selectcallingcode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.widget.ViewFlipper

import butterknife.BindView
import butterknife.ButterKnife

import javax.inject.Inject

import ru.pandao.client.R

import store.panda.client.data.model.CountryCode
import store.panda.client.form.ReviewList
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.loginandregistration.selectcallingcode.adapter.CallingCodeAdapter
import store.panda.client.presentation.screens.loginandregistration.selectcallingcode.adapter.OnCallingCodeClickListener

class CountriesActivity : BaseDaggerActivity(), SelectCallingCodeView {

    private lateinit var callingCodesAdapter: CallingCodeAdapter
    private var searchView: SearchView? = null

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.flipperCallingCodes)
    lateinit var viewFlipper: ViewFlipper

    @Inject
    lateinit var countriesPresenter: CountriesPresenter

    @BindView(R.id.recyclerViewCallingCodes)
    lateinit var recyclerViewCallingCodes: RecyclerView

    companion object {
        /**
         * Indices into the ViewFlipper's children, so they must follow the order of the children
         * in activity_calling_codes.
         */
        private const val VIEW_LOADING = 0
        private const val VIEW_PRODUCTS = 1
        private const val VIEW_ERROR = 2

        private const val ARG_SHOW_CODES = "show_codes"
        private const val ARG_TITLE = "title"
        const val EXTRA_CALLING_CODE = "extra_country_code"
        const val EXTRA_COUNTRY = "extra_country"
        const val REQ_SELECT_CALLING_CODE = 11

        /**
         * JvmOverloads gives Java callers overloads that fall back to the toolbar title string
         * resource and to showing codes.
         */
        @JvmOverloads
        fun createIntent(context: Context,
                         title: String = context.getString(R.string.phone_formatter_navigationItem_title),
                         showCodes: Boolean = true): Intent {
            val intent = Intent(context, CountriesActivity::class.java)
            intent.putExtra(ARG_SHOW_CODES, showCodes)
            intent.putExtra(ARG_TITLE, title)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calling_codes)
        ButterKnife.bind(this)
        // Injection must come before attachView and loadCallingCodes, because the lateinit
        // presenter throws if it is read before it is set. The presenter is attached before
        // loading because loadCallingCodes calls showLoading on the view at once.
        activityComponent().inject(this)
        countriesPresenter.attachView(this)

        val title = intent.getStringExtra(ARG_TITLE)
        // Defaults to true when the intent lacks the extra; the flag is passed on to the adapter.
        val showCodes = intent.getBooleanExtra(ARG_SHOW_CODES, true)

        toolbar.title = title
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.black))


        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        callingCodesAdapter = CallingCodeAdapter(showCodes)
        callingCodesAdapter.setOnItemClickListener(object : OnCallingCodeClickListener {
            override fun onCallingCodeClick(callingCode: CountryCode) {
                countriesPresenter.onCallingCodeSelected(callingCode)
            }
        })

        val divider: DividerItemDecoration = DividerItemDecoration(recyclerViewCallingCodes.context, DividerItemDecoration.VERTICAL)
        // The non-null assertion throws if the divider drawable cannot be resolved.
        divider.setDrawable(ContextCompat.getDrawable(recyclerViewCallingCodes.context, R.drawable.divider_white_three)!!)
        recyclerViewCallingCodes.addItemDecoration(divider)

        recyclerViewCallingCodes.adapter = callingCodesAdapter
        recyclerViewCallingCodes.setHasFixedSize(true)
        recyclerViewCallingCodes.layoutManager = LinearLayoutManager(recyclerViewCallingCodes.context)

        countriesPresenter.loadCallingCodes()

    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)

        val searchMenuItem = toolbar.menu.findItem(R.id.action_search)

        // Skipped when the search item is missing; the plain cast throws if the item's action view
        // is not a SearchView.
        searchMenuItem?.let { searchMenuItem.actionView as SearchView }?.let {
            it.queryHint = getString(R.string.phone_formatter_search_bar_title)
            // Integer.MAX_VALUE lifts the width cap so the expanded field can take the toolbar's
            // full width.
            it.maxWidth = Integer.MAX_VALUE
            it.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String): Boolean {
                    // Each keystroke filters the adapter's current sections; returning false
                    // leaves the SearchView's default handling in place.
                    countriesPresenter.filterCallingCodes(callingCodesAdapter.countriesSections, newText)
                    return false
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    countriesPresenter.filterCallingCodes(callingCodesAdapter.countriesSections, query)
                    return false
                }
            })
            searchView = it
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        countriesPresenter.detachView()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Finishing without setResult leaves the default RESULT_CANCELED for the caller.
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun scrollToTop() {
        recyclerViewCallingCodes.scrollToPosition(0)
    }

    /**
     * Reached through the presenter after a list tap; the extras carry the code and country name
     * back with RESULT_OK.
     */
    override fun selectCallingCode(callingCode: CountryCode) {
        val intent = Intent()
        intent.putExtra(EXTRA_CALLING_CODE, callingCode.code)
        intent.putExtra(EXTRA_COUNTRY, callingCode.country)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun setEmptyViewForLoadError(throwable: Throwable) {
        // Each state method switches the flipper only when another child is showing, so repeated
        // calls leave the current child as it is.
        if (viewFlipper.displayedChild != VIEW_ERROR) {
            viewFlipper.displayedChild = VIEW_ERROR
        }
    }


    override fun showCallingCodes(callingCodeSections: List<ReviewList>) {
        if (viewFlipper.displayedChild != VIEW_PRODUCTS) {
            viewFlipper.displayedChild = VIEW_PRODUCTS
        }
        // Used for freshly loaded data; filtered search results go through updateCallingCodes and
        // updateSections instead.
        callingCodesAdapter.setCountriesSections(callingCodeSections)
    }

    override fun showLoading() {
        if (viewFlipper.displayedChild != VIEW_LOADING) {
            viewFlipper.displayedChild = VIEW_LOADING
        }
    }

    override fun updateCallingCodes(callingCodeList: List<ReviewList>) {
        if (viewFlipper.displayedChild != VIEW_PRODUCTS) {
            viewFlipper.displayedChild = VIEW_PRODUCTS
        }
        callingCodesAdapter.updateSections(callingCodeList)
    }
}
