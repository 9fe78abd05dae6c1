/*
 * Shows one order as a shareable card in a bottom sheet and turns that card into an image to
 * share. The fragment only renders views and does the Android work, while OrderSnapshotPresenter
 * decides each step. Pressing share leads to a permission check, then a write-permission request,
 * then captureSnapshot. captureSnapshot draws snapshotView into a bitmap and hands the storing
 * work to the presenter, whose result reaches shareImage. The order itself arrives through the
 * arguments bundle that newInstance fills.
 */
package store.panda.client.presentation.screens.orders.details.snapshot

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.support.design.widget.CoordinatorLayout
import android.support.v7.app.AlertDialog
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import c.j.a.b_2
import rx.Subscription
import ru.pandao.client.R
import store.panda.client.analytics.Analytics
import store.panda.client.analytics.params.Parameter
import store.panda.client.data.model.OrderDetails
import store.panda.client.data.model.OrderItem
import store.panda.client.data.model.ProductParameterValue
import store.panda.client.data.model.ShopInfo
import store.panda.client.presentation.base.BaseBottomSheetDialog
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.util.ImageLoader
import store.panda.client.presentation.util.UiUtils
import store.panda.client.presentation.util.PriceFormatter
import store.panda.client.presentation.views.LabeledImageView
import store.panda.client.presentation.views.SymmetricProgressButton
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class OrderSnapshotBottomSheetFragment : BaseBottomSheetDialog(), OrderSnapshotView {

    companion object {

        private const val ARG_ORDER_DETAILS = "order details"

        private const val SHARE_REQUEST_CODE = 101

        @JvmStatic
        fun newInstance(orderDetails: OrderDetails): OrderSnapshotBottomSheetFragment {
            val fragment = OrderSnapshotBottomSheetFragment()
            val bundle = Bundle().apply {
                putParcelable(ARG_ORDER_DETAILS, orderDetails)
            }
            Analytics.trackEventWithAttributes(
                    Analytics.AnalyticsEventType.TRANSITION_TO_ORDER_SNAPSHOT,
                    Parameter("order_id", orderDetails.id))
            fragment.arguments = bundle
            return fragment
        }

    }

    @Inject
    lateinit var presenter: OrderSnapshotPresenter
    @Inject
    lateinit var rxPermissions: b_2

    @BindView(R.id.coordinatorLayout)
    lateinit var coordinatorLayout: CoordinatorLayout
    @BindView(R.id.order_header)
    lateinit var imageOrderHeader: ImageView
    @BindView(R.id.order_title1)
    lateinit var textViewTitle: TextView
    @BindView(R.id.content_icon1)
    lateinit var imageViewContentIcon: ImageView
    @BindView(R.id.content_discount_image1)
    lateinit var imageViewDiscountImage: LabeledImageView
    @BindView(R.id.content_cod)
    lateinit var viewCod: View
    @BindView(R.id.content_title)
    lateinit var textViewContentTitle: TextView
    @BindView(R.id.content_info)
    lateinit var textViewContentInfo: TextView
    @BindView(R.id.content_price_count)
    lateinit var textViewPriceCount: TextView
    @BindView(R.id.content_product_description)
    lateinit var textViewProductDescription: TextView
    @BindView(R.id.value_id)
    lateinit var textViewValueId: TextView
    @BindView(R.id.value_date)
    lateinit var textViewValueDate: TextView
    @BindView(R.id.close_view)
    lateinit var viewClose: ImageView
    @BindView(R.id.share_screen)
    lateinit var buttonShareScreen: SymmetricProgressButton
    @BindView(R.id.snapshot_view)
    lateinit var viewSnapshot: View

    private lateinit var unbinder: Unbinder

    /**
     * Holds the running write-permission request so onDestroyView can cancel it.
     */
    private var subscription: Subscription? = null

    /**
     * Built in onViewCreated because its pattern embeds a localized resource string that needs a
     * context.
     */
    private lateinit var dateFormatCreated: SimpleDateFormat
    private lateinit var dateTimeAt: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_fragment_order_snapshot, container, false)
    }

    override fun onDestroyView() {
        // Cancels the pending permission request first so its callback cannot reach the presenter
        // after the view is detached; the views are unbound only after that.
        subscription?.unsubscribe()
        presenter.detachView()
        unbinder.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseDaggerActivity).activityComponent().inject(this)
        unbinder = ButterKnife.bind(this, view)
        presenter.attachView(this)

        dateTimeAt = context!!.getString(R.string.bonus_history_time_at)
        // The pattern gives the day number, the full month name, the resource text quoted as a
        // literal, then 24-hour time; it must exist before loadOrderDetails below, since
        // bindIdAndDate uses it.
        dateFormatCreated = SimpleDateFormat("d MMMM '$dateTimeAt' HH:mm", Locale.getDefault())

        viewClose.setOnClickListener { presenter.onCloseClicked() }
        buttonShareScreen.showText(getString(R.string.order_snapshot_share))
        // The presenter treats the Boolean from rxPermissions.a as already granted: true goes
        // straight to requestWritePermission, and false shows an explanatory dialog first.
        buttonShareScreen.setOnButtonClickListener { view ->
            presenter.onPermissionChecked(rxPermissions.a(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        }

        val orderDetails: OrderDetails? = arguments?.getParcelable(ARG_ORDER_DETAILS)
        // Runs last because showOrderDetails writes to the views bound above.
        presenter.loadOrderDetails(orderDetails!!)
    }

    override fun requestDismiss() {
        dismiss()
    }

    override fun showLoading() {
        buttonShareScreen.showLoading()
    }

    override fun hideLoading() {
        buttonShareScreen.showText(getString(R.string.order_snapshot_share))
    }

    override fun requestWritePermission() {
        // The subscription is kept so it can be cancelled when the view is destroyed; the
        // presenter captures on true and shows the denied snackbar on false.
        subscription = rxPermissions.b(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(rx.functions.Action1<Boolean> {
                    presenter.onWritePermissionResult(it)
                })
    }

    override fun showRequestPermissionDialog() {
        AlertDialog.Builder(context!!).apply {
            setMessage(R.string.order_snapshot_write_request)
            setPositiveButton(R.string.dialog_allow) { _, _ -> presenter.onPermissionDialogAllowed() }
            // Rejecting does nothing, so the button stays ready for another try.
            setNegativeButton(R.string.dialog_reject) { _, _ -> }
        }.create().show()
    }

    override fun showWritePermissionDenied() {
        UiUtils.showPermissionSnackbar(coordinatorLayout, activity, R.string.order_snapshot_write_request_denied)
    }

    override fun showOrderDetails(orderDetails: OrderDetails) {
        // Only the exact string cod shows the cash-on-delivery marker; any other value, including
        // null, hides it.
        viewCod.visibility = if (orderDetails.paymentType == "cod") View.VISIBLE else View.GONE
        orderDetails.shopInfo?.let { bindShopInfo(it) }
        // Only the first item is shown; with no items, the item views keep their layout defaults.
        if (orderDetails.items.isNotEmpty()) {
            val item = orderDetails.items[0]
            bindItem(item)
        }
        bindIdAndDate(orderDetails)
    }

    override fun captureSnapshot() {
        // Uses the view's current laid-out size; Bitmap.createBitmap throws if either size is
        // zero, so this must run after layout.
        val bitmap = Bitmap.createBitmap(viewSnapshot.width, viewSnapshot.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(bitmap)
        viewSnapshot.draw(c)
        // The lambda does not run here: the presenter wraps it in a Single, and the URI string it
        // returns becomes the argument of shareImage.
        presenter.saveSnapshot {
            ByteArrayOutputStream().use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            val path =
                    MediaStore.Images.Media.insertImage(context!!.contentResolver, bitmap, "${textViewValueId.text}_${Date()}", null)
            Uri.parse(path).toString()
        }
    }

    override fun shareImage(uri: String) {
        Analytics.trackEventWithAttributes(
                Analytics.AnalyticsEventType.ACTION_SHARE_ORDER_SNAPSHOT,
                Parameter("order_id", textViewValueId.text.toString()))
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, Uri.parse(uri))
        }
        // Started for a result only so that onActivityResult learns the chooser has closed; the
        // result code and data are ignored.
        startActivityForResult(
                Intent.createChooser(intent, getString(R.string.order_snapshot_chooser_title)),
                SHARE_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result, cancelled or not, ends the loading state through the presenter.
        if (requestCode == SHARE_REQUEST_CODE) {
            presenter.onShareFinished()
        }
    }

    private fun bindShopInfo(shopInfo: ShopInfo) {
        ImageLoader.loadRoundedAll(imageOrderHeader, shopInfo.icon, 2)
        textViewTitle.text = shopInfo.title
    }

    private fun bindItem(item: OrderItem) {
        ImageLoader.loadRoundedAll(imageViewContentIcon, item.image, 2)

        if (item.productForPoints) {
            imageViewDiscountImage.visibility = View.VISIBLE
            imageViewDiscountImage.setLabel(imageViewDiscountImage.context!!.resources.getString(R.string.product_for_points).uppercase())
            imageViewDiscountImage.setLabelColor(R.color.dark_sky_blue)
            imageViewDiscountImage.useCompactTextStyle()
        } else {
            imageViewDiscountImage.visibility = View.GONE
        }

        textViewContentTitle.text = item.title

        // all values of all parameters, joined by their titles
        ArrayList<ProductParameterValue>().apply {
            item.parameters.forEach {
                addAll(it.values)
            }
        }.also {
            // For example, parameters Color with value Red and Size with values M and L give Red,
            // M, L, using joinToString's default separator.
            textViewContentInfo.text = it.joinToString(transform = { it.title })
        }

        textViewPriceCount.text = context!!.getString(R.string.order_details_price_value, PriceFormatter.formatPrice(item.singleItemPrice, context))

        // FROM_HTML_MODE_LEGACY exists only from API 24; older devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textViewProductDescription.text = Html.fromHtml(item.description, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            textViewProductDescription.text = Html.fromHtml(item.description)
        }
    }

    private fun bindIdAndDate(orderDetails: OrderDetails) {
        textViewValueId.text = orderDetails.id
        textViewValueDate.text = dateFormatCreated.format(orderDetails.createdAt)
    }
}
