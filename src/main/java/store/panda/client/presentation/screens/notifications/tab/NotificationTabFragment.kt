/*
 * Shows one tab of notifications, either promos or orders, in a list. A ViewFlipper switches
 * between a loading view, the list and a retry screen. onViewCreated injects dependencies, binds
 * the views, attaches the presenter and asks it to load the tab type stored in the arguments. The
 * presenter then calls back through the NotificationsView methods: it either fills the list or
 * starts another activity for a tapped notification. After each load, the hosting activity or
 * parent fragment learns whether any unviewed notifications remain. onDestroyView undoes the setup
 * in reverse.
 */
package store.panda.client.presentation.screens.notifications.tab

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.DividerItemDecoration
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
import store.panda.client.form.ReviewDraft
import store.panda.client.paging.LoadMoreListener
import store.panda.client.paging.PagingRequest
import store.panda.client.data.model.BaseModel
import store.panda.client.data.model.Category
import store.panda.client.data.model.InsertionMetaData
import store.panda.client.data.model.Notification
import store.panda.client.data.model.NotificationTab
import store.panda.client.analytics.params.EventMarkers
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.bonuses.promo.PromoActivity
import store.panda.client.presentation.screens.catalog.category.CategoryActivity
import store.panda.client.presentation.screens.insertionproducts.InsertionProductsActivity
import store.panda.client.presentation.screens.notifications.NotificationsLoadListener
import store.panda.client.presentation.screens.orders.details.screen.OrderDetailsActivity
import store.panda.client.presentation.screens.product.product.screen.ProductActivity
import store.panda.client.presentation.screens.shop.ShopActivity
import store.panda.client.presentation.util.IntentWrapper
import store.panda.client.presentation.util.UiUtils
import store.panda.client.presentation.views.EmptyRecyclerView
import store.panda.client.presentation.views.EmptyView

class NotificationTabFragment : Fragment(), NotificationsView {

    /**
     * Injected in onViewCreated, so reading it before then throws because it is lateinit.
     */
    @Inject
    lateinit var presenter: NotificationTabPresenter

    /**
     * The bound views are valid only between ButterKnife.bind in onViewCreated and unbinder.unbind
     * in onDestroyView.
     */
    @BindView(R.id.viewFlipper)
    lateinit var viewFlipper: ViewFlipper

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: EmptyRecyclerView

    @BindView(R.id.swipeToRefresh)
    lateinit var swipeToRefresh: SwipeRefreshLayout

    @BindView(R.id.viewEmpty)
    lateinit var viewEmpty: EmptyView

    @BindView(R.id.buttonRetry)
    lateinit var buttonRetry: Button

    @Inject
    lateinit var adapter: NotificationsAdapter

    private lateinit var unbinder: Unbinder

    /**
     * Null when neither the activity nor the parent fragment implements NotificationsLoadListener;
     * load results are then not reported.
     */
    private var listener: NotificationsLoadListener? = null

    /**
     * Passed as analytics markers to the product, category and shop screens opened from here.
     */
    private val screenParams = EventMarkers(screen = "notification_screen")

    /**
     * Holds the divider added by the last setupList call so the next call can remove it; without
     * this, every reload would stack one more divider on the list.
     */
    private var listDivider: DividerItemDecoration? = null

    /**
     * Holds the fragment and the tab type so a swipe reloads the same tab as the first load.
     */
    private class RefreshListener internal constructor(private val layout: SwipeRefreshLayout,
                                                       private val fragment: NotificationTabFragment,
                                                       private val notificationsType: NotificationTab)
        : SwipeRefreshLayout.OnRefreshListener {

        override fun onRefresh() {
            // Hides the swipe spinner at once, because progress is shown instead by the presenter
            // flipping to the loading child.
            layout.isRefreshing = false
            fragment.presenter.loadNotifications(notificationsType)
        }
    }

    // Flipper children: 0 - loading, 1 - content, 2 - error
    private fun showChild(index: Int) {
        // Changes the child only when a different one is requested.
        if (viewFlipper.displayedChild != index) {
            viewFlipper.displayedChild = index
        }
    }

    override fun showErrorMessage(orderId: String) {
        // Despite its name, this opens the order details screen; the presenter calls it for inbox
        // notifications with the content id as orderId.
        startActivity(OrderDetailsActivity.createStartIntent(context, orderId))
    }

    override fun showInfoMessage(promocode: String?) {
        // Opens the promo screen; promocode may be null.
        startActivity(PromoActivity.createStartIntent(context, promocode))
    }

    override fun showError() {
        showChild(2)
    }

    override fun showLoading() {
        showChild(0)
    }

    override fun showProduct(productParams: ReviewDraft) {
        // context!! throws if the fragment is no longer attached when the tap is handled.
        startActivity(ProductActivity.createStartIntent(context!!, productParams, screenParams))
    }

    override fun showNotifications(notifications: List<Notification<out BaseModel?>>, notificationsType: NotificationTab) {
        setupList(notificationsType)
        // True if at least one notification is unviewed; an empty list gives false.
        val unviewedNotifications = notifications.any { !it.isViewed }
        if (listener != null) {
            listener!!.onNotificationsLoaded(notificationsType, unviewedNotifications)
        }
        // The items are set before the list is shown, so the content child never flashes stale
        // data.
        adapter.setItems(notifications)
        showChild(1)
    }

    override fun showFilterOptions(category: Category) {
        startActivity(CategoryActivity.createStartIntent(context!!, category, screenParams))
    }

    override fun showDetails(insertionMetaData: InsertionMetaData) {
        startActivity(InsertionProductsActivity.createStartIntent(context!!, insertionMetaData))
    }

    /**
     * Opens the shop screen for the given shop id.
     */
    override fun openLink(shopId: String) {
        startActivity(ShopActivity.createStartIntent(context, shopId, screenParams))
    }

    override fun showFilters(intentWrapper: IntentWrapper) {
        startActivity(intentWrapper.intent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked first; if it implements the listener, the parent fragment is
        // never used.
        listener = context as? NotificationsLoadListener ?: parentFragment as? NotificationsLoadListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notifications_tab, container, false)
    }

    override fun onDestroyView() {
        // Animations are cancelled while recyclerView is still bound. The presenter is then
        // detached so late results do not reach the views. Only after that are the views unbound.
        adapter.cancelAnimations(recyclerView)
        presenter.detachView()
        unbinder.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseDaggerActivity).activityComponent().inject(this)
        unbinder = ButterKnife.bind(this, view)
        presenter.attachView(this)

        // Throws unless the fragment was created through newInstance, which stores the tab type.
        val notificationsType = (arguments?.getSerializable(ARG_NOTIFICATIONS_TYPE) as? NotificationTab)!!
        // Retry reloads the same tab from the first page.
        buttonRetry.setOnClickListener { presenter.loadNotifications(notificationsType) }

        val context = swipeToRefresh.context!!
        swipeToRefresh.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorAccent))
        swipeToRefresh.setOnRefreshListener(RefreshListener(swipeToRefresh, this, notificationsType))
        presenter.loadNotifications(notificationsType)
    }

    private fun setupList(notificationsType: NotificationTab) {
        // The when is an expression, so it must cover every NotificationTab value; adding a tab
        // means adding its empty text here.
        val emptyMessage = when (notificationsType) {
            NotificationTab.PROMOS -> getString(R.string.notifications_empty_promos_text)
            NotificationTab.ORDERS -> getString(R.string.notifications_empty_orders_text)
        }
        viewEmpty.setEmptyMessage(emptyMessage)
        // Runs on every showNotifications, so the click and paging listeners are replaced each
        // time, not added again.
        adapter.setItemClickListener({ notification ->
            presenter.handleNotification(notification)
        })
        // A paging request goes to loadPage, which flips to the loading child and calls
        // showNotifications again with the fetched page.
        adapter.setPagingListener(object : LoadMoreListener {
            override fun onPagingRequested(request: PagingRequest) {
                presenter.loadPage(notificationsType, request)
            }
        })
        recyclerView.adapter = adapter
        recyclerView.setEmptyView(viewEmpty)
        val divider = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        // If the drawable cannot be loaded, the divider keeps its default look.
        val drawable: Drawable? = ContextCompat.getDrawable(recyclerView.context!!, R.drawable.divider_white_three)
        if (drawable != null) {
            divider.setDrawable(drawable)
        }
        listDivider?.let { recyclerView.removeItemDecoration(it) }
        recyclerView.addItemDecoration(divider)
        listDivider = divider
    }

    companion object {
        private const val ARG_NOTIFICATIONS_TYPE = "notifications_type"

        /**
         * The arguments bundle set here is the only source of the tab type read in onViewCreated.
         */
        fun newInstance(notificationsType: NotificationTab): NotificationTabFragment {
            val fragment = NotificationTabFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARG_NOTIFICATIONS_TYPE, notificationsType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun showSnackbar(redirectLink: String) {
        // Despite its name, this starts an ACTION_VIEW intent for the link; if no app handles it,
        // the exception reaches the presenter, which then calls hideLoading.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(redirectLink)))
    }

    override fun hideLoading() {
        // Despite its name, this shows the redirect error snackbar, anchored on viewFlipper.
        UiUtils.showSnackbar(viewFlipper, getString(R.string.redirect_error_text))
    }

}
