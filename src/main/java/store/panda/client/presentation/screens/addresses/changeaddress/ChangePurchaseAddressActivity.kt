/*
 * Lets the user pick a different delivery address for one purchase before an edit deadline. The
 * launching intent carries the purchase id, the current address id and the deadline.
 * ChangeOrderAddressPresenter loads the addresses and drives the screen through the
 * ChangeAddressView callbacks. The adapter reports clicks and selections back through the listener
 * interfaces, and the apply button sends the chosen address to the presenter. The deadline
 * countdown in the toolbar subtitle runs from onStart to onStop. Addresses created in
 * AddressEditActivity come back through onActivityResult and are handed to the presenter.
 */
package store.panda.client.presentation.screens.addresses.changeaddress

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ViewFlipper

import butterknife.BindView
import butterknife.ButterKnife

import javax.inject.Inject

import ru.pandao.client.R

import store.panda.client.data.model.Address
import store.panda.client.data.model.DefaultCountdownKind
import store.panda.client.analytics.Analytics
import store.panda.client.analytics.params.Parameter
import store.panda.client.mapper.ProductMapper
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.addresses.addressedit.AddressEditActivity
import store.panda.client.presentation.screens.addresses.changeaddress.adapter.AddressAdapter
import store.panda.client.presentation.util.DurationFormatter
import store.panda.client.presentation.views.EmptyRecyclerView
import store.panda.client.presentation.views.EmptyView
import store.panda.client.presentation.views.ProgressButton

import java.util.Date

class ChangePurchaseAddressActivity : BaseDaggerActivity(), ChangeAddressView, AddressClickListener, SelectionListener {

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.view_flipper)
    lateinit var viewFlipper: ViewFlipper
    @BindView(R.id.button_retry)
    lateinit var buttonRetry: Button
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: EmptyRecyclerView
    @BindView(R.id.view_empty_addresses)
    lateinit var viewEmptyAddresses: EmptyView
    @BindView(R.id.progress_button_apply)
    lateinit var progressButtonApply: ProgressButton
    @Inject
    lateinit var addressListPresenter: ChangeOrderAddressPresenter
    @Inject
    lateinit var addressToAddressItemMapper: ProductMapper
    @Inject
    lateinit var timerFormatter: DurationFormatter
    /**
     * Gets this activity twice; it implements both AddressClickListener and SelectionListener.
     */
    private val addressesAdapter: AddressAdapter = AddressAdapter(this, this)
    /**
     * Set in onCreate from the intent, before onStart first reads it to start the timer.
     */
    private lateinit var editableTill: Date

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attachView and the listener setup below, which use the
        // injected presenter.
        activityComponent().inject(this)
        setContentView(R.layout.activity_change_order_address)
        ButterKnife.bind(this)
        // Attached before initAddresses, so the presenter's view callbacks have a target. It is
        // detached in onDestroy.
        addressListPresenter.attachView(this)
        // The countdown starts in orange. showDisabledTimer switches it to gray once time is over.
        toolbar.setSubtitleTextColor(resources.getColor(R.color.pastel_orange))
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_24_px)
            actionBar.setHomeButtonEnabled(true)
        }
        viewEmptyAddresses.setAddButton(R.string.delivery_profile_empty_view_button, object : View.OnClickListener {
            override fun onClick(v: View) {
                addressListPresenter.openAddressCreate()
            }
        })
        val layoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(this, layoutManager.orientation)
        val divider = ContextCompat.getDrawable(this, R.drawable.divider_white_three)
        if (divider != null) {
            dividerItemDecoration.setDrawable(divider)
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(dividerItemDecoration)
        // With an empty adapter the empty view shows instead, and its button opens address
        // creation.
        recyclerView.setEmptyView(viewEmptyAddresses)
        recyclerView.adapter = addressesAdapter
        // These extras are written by createStartIntent under the same keys.
        val purchaseId = intent.getStringExtra(ChangePurchaseAddressActivity.EXTRA_PURCHASE_ID)
        val addressId = intent.getStringExtra(EXTRA_ADDRESS_ID)
        // The cast throws if the intent lacks the date extra.
        editableTill = intent.getSerializableExtra(EXTRA_EDITABLE_DATE) as Date
        // Retry reloads with the same purchase and address ids read from the intent.
        buttonRetry.setOnClickListener { addressListPresenter.loadAddresses(purchaseId, addressId) }
        progressButtonApply.setOnButtonClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Expects the adapter to hold a selection when apply is pressed. A null selection
                // throws here.
                val address = addressesAdapter.selectedAddress!!
                addressListPresenter.changeAddress(purchaseId, address)
            }
        })
        // Starts the first load; the presenter then picks the progress, data or error screen.
        addressListPresenter.initAddresses(purchaseId, addressId)
    }

    override fun onStart() {
        super.onStart()
        // The timer restarts on every start and is cancelled in onStop, so it runs only while the
        // screen is visible.
        addressListPresenter.startTimer(editableTill)
    }

    override fun onStop() {
        addressListPresenter.unsubscribe()
        super.onStop()
    }

    override fun onDestroy() {
        addressListPresenter.detachView()
        super.onDestroy()
    }

    override fun updateTimer(currentDate: Date, editableTill: Date) {
        // The subtitle shows the time left between currentDate and editableTill, as rendered by
        // DurationFormatter.
        val formattedFinishTime = timerFormatter.formatDuration(currentDate, editableTill)
        toolbar.subtitle = formattedFinishTime
    }

    override fun showApplyButton() {
        progressButtonApply.visibility = View.VISIBLE
        val finishString = getString(R.string.change_address_apply_button_title)
        progressButtonApply.showText(finishString)
    }

    override fun showDisabledTimer() {
        // Replaces the countdown with a fixed "time is over" text and dims the subtitle colour.
        toolbar.setSubtitleTextColor(toolbar.resources.getColor(R.color.gray_taupe))
        toolbar.subtitle = getString(R.string.catalog_insertion_time_is_over_title)
    }

    override fun finishScreen() {
        finish()
    }

    override fun showProgressScreen() {
        // Switches only when a different child is showing, so repeated calls leave the current
        // view as it is.
        if (viewFlipper.displayedChild != SCREEN_PROGRESS) {
            viewFlipper.displayedChild = SCREEN_PROGRESS
        }
    }

    override fun showDataScreen() {
        if (viewFlipper.displayedChild != SCREEN_DATA) {
            viewFlipper.displayedChild = SCREEN_DATA
        }
    }

    override fun showErrorScreen() {
        if (viewFlipper.displayedChild != SCREEN_ERROR) {
            viewFlipper.displayedChild = SCREEN_ERROR
        }
    }

    override fun addAddressItem(address: Address) {
        val addressItem = addressToAddressItemMapper.map(address)
        addressesAdapter.addAddressItem(addressItem)
    }

    override fun selectAddress(address: Address) {
        addressesAdapter.setSelectedAddress(address)
    }

    override fun showAddAddressButton() {
        // Appends a DefaultCountdownKind item after the address items in the adapter.
        addressesAdapter.addItem(DefaultCountdownKind())
    }

    override fun showProgressState() {
        progressButtonApply.showLoading()
    }

    override fun hideProgressState() {
        val finishString = getString(R.string.change_address_apply_button_title)
        // Swaps the loading indicator back to the apply label.
        progressButtonApply.showText(finishString)
    }

    override fun enableApplyButton() {
        progressButtonApply.isEnabled = true
        progressButtonApply.alpha = 1.0f
    }

    override fun disableApplyButton() {
        progressButtonApply.isEnabled = false
        // Half opacity marks the disabled state; enableApplyButton restores full opacity.
        progressButtonApply.alpha = 0.5f
    }

    /**
     * Returns RESULT_OK with the public EXTRA_ADDRESS and EXTRA_PURCHASE_ID keys, so the caller
     * can read both.
     */
    override fun finishScreen(purchaseId: String, address: Address) {
        val data = Intent()
        data.putExtra(EXTRA_ADDRESS, address)
        data.putExtra(ChangePurchaseAddressActivity.EXTRA_PURCHASE_ID, purchaseId)
        setResult(RESULT_OK, data)
        finish()
    }

    override fun showAddressChangeError() {
        Snackbar.make(viewFlipper, getString(R.string.change_addres_error), Snackbar.LENGTH_SHORT).show()
    }

    override fun showAddresses(addresses: List<Address>, addressId: String, purchaseId: String) {
        val resultList = addressToAddressItemMapper.mapList(addresses)
        addressesAdapter.addItems(resultList)
    }

    override fun startAddressCreateScreen() {
        // Passes the current list and whether it is empty to the editor. The result returns under
        // REQ_ADDRESS_CREATE.
        val addresses = addressesAdapter.addresses
        startActivityForResult(AddressEditActivity.getStartIntent(this, addresses.isEmpty(), addresses, R.string.delivery_profile_controller_title_add), ChangePurchaseAddressActivity.REQ_ADDRESS_CREATE)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The presenter decides how to close; the super result is still returned.
            android.R.id.home -> addressListPresenter.close()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onAddressClicked() {
        addressListPresenter.openAddressCreate()
    }

    override fun onSelected(address: Address) {
        // Each selection goes to the presenter with the edit deadline, and the presenter decides
        // whether to enable apply.
        addressListPresenter.enableApplyIfEditable(address, editableTill)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the create request is handled. Cancels and other requests
        // are ignored.
        if (requestCode == REQ_ADDRESS_CREATE && resultCode == RESULT_OK) {
            // A successful result is expected to carry data. A null intent throws here.
            data!!
            if (data.extras != null && data.extras!!.containsKey(AddressEditActivity.EXTRA_ADDRESS)) {
                val address = data.getParcelableExtra<Address>(AddressEditActivity.EXTRA_ADDRESS)
                // Hands the new address and the adapter's current list to the presenter.
                addressListPresenter.showAddedAddress(address, addressesAdapter.addresses)
            }
        }
    }

    companion object {

        /**
         * Request code tying onActivityResult to the call in startAddressCreateScreen.
         */
        private const val REQ_ADDRESS_CREATE = 108
        const val EXTRA_ADDRESS = "extra_address"
        const val EXTRA_PURCHASE_ID = "extra_purchase_id"
        private const val EXTRA_ADDRESS_ID = "extra_address_id"
        private const val EXTRA_EDITABLE_DATE = "extra_editable_date"

        /**
         * Child indices for the ViewFlipper: progress 0, data 1, error 2.
         */
        private const val SCREEN_PROGRESS = 0
        private const val SCREEN_DATA = 1
        private const val SCREEN_ERROR = 2

        @JvmStatic
        fun createStartIntent(context: Context, purchaseId: String, addressId: String, date: Date): Intent {
            // The event is tracked each time an intent is built, whether or not the activity is
            // started.
            Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRANSITION_TO_CHANGE_PURCHASE_ADDRESS, Parameter("purchaseId", purchaseId))
            val intent = Intent(context, ChangePurchaseAddressActivity::class.java)
            intent.putExtra(ChangePurchaseAddressActivity.EXTRA_PURCHASE_ID, purchaseId)
            intent.putExtra(EXTRA_EDITABLE_DATE, date)
            intent.putExtra(EXTRA_ADDRESS_ID, addressId)
            return intent
        }
    }
}
