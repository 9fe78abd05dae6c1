/*
 * Binds an hourly-deal insertion row: a title, a horizontal product carousel, and a countdown of
 * the time the deal has left, with no "all" button. The carousel is set up once in the
 * constructor, and bind installs a fresh adapter for each insertion. Remaining time is recomputed
 * from the current clock on every call, using secondsLeft and initSince, so bind and later
 * updateTimerText calls reflect the moment they run. bind also writes the remaining whole minutes
 * into the analytics markers before the adapter receives them.
 */
package store.panda.client.presentation.screens.products.adapter.holder

import android.support.v7.widget.LinearSnapHelper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.analytics.params.EventMarkers
import store.panda.client.analytics.appsflyer.AnalyticsTracker
import store.panda.client.data.model.ContentRatingAgreement
import store.panda.client.data.model.ProductsOfAnHour
import store.panda.client.presentation.screens.products.adapter.products.InsertionProductAdapter
import store.panda.client.presentation.util.PriceFormatter
import store.panda.client.presentation.views.CenterZoomHorizontalLinearLayoutManager
import store.panda.client.presentation.views.ProductCardSpacingDecoration
import store.panda.client.presentation.products.insertion.InsertionListener
import store.panda.client.presentation.products.insertion.OrderTrackTouchListener

class ProductOfAnHourInsertionViewHolder(
        itemView: View,
        private val actionViewTrackManager: AnalyticsTracker
) : RecyclerView.ViewHolder(itemView) {
    @BindView(R.id.tv_title)
    internal lateinit var textViewTitle: TextView
    @BindView(R.id.tv_timer)
    internal lateinit var textViewTimer: TextView
    @BindView(R.id.rv_products)
    internal lateinit var recyclerViewProducts: RecyclerView

    private val snapHelper: ProductCardSpacingDecoration
    private val layoutManager: CenterZoomHorizontalLinearLayoutManager
    private val touchListener: OrderTrackTouchListener

    /**
     * ButterKnife.bind has to fill the lateinit view fields before recyclerViewProducts is used.
     * The decoration is posted, so it is attached on a later UI-thread pass, once per holder. One
     * touch listener serves both the carousel and the row.
     */
    init {
        snapHelper = ProductCardSpacingDecoration(itemView.context)
        layoutManager = CenterZoomHorizontalLinearLayoutManager(itemView.context, false)
        touchListener = OrderTrackTouchListener()
        ButterKnife.bind(this, itemView)
        LinearSnapHelper().attachToRecyclerView(recyclerViewProducts)
        recyclerViewProducts.post { recyclerViewProducts.addItemDecoration(snapHelper) }
        recyclerViewProducts.setOnTouchListener(touchListener)
        itemView.setOnTouchListener(touchListener)
    }

    /**
     * The clock is divided down to whole seconds, and the seconds elapsed since initSince are
     * taken off secondsLeft. Example: secondsLeft 3600, initSince 1000, clock at 1600 s gives 3600
     * - 600 = 3000. The result turns negative once more time has passed than secondsLeft.
     */
    private fun getRemainingSeconds(insertion: ProductsOfAnHour): Long {
        return insertion.secondsLeft - (System.currentTimeMillis() / 1000 - insertion.initSince)
    }

    fun bind(
            markers: EventMarkers, insertion: ProductsOfAnHour, contentRatingAgreement: ContentRatingAgreement, onProductClickListener: InsertionListener) {
        // Long division truncates toward zero: 3000 s gives "50", 59 s gives "0", and -90 s gives
        // "-1". The section is set before the adapter is built, so the adapter gets markers that
        // already carry it.
        markers.section = (getRemainingSeconds(insertion) / 60).toString()

        val adapter = InsertionProductAdapter(
                insertion.list,
                contentRatingAgreement,
                onProductClickListener,
                markers,
                actionViewTrackManager
        )

        textViewTitle.setText(insertion.title)
        textViewTitle.visibility = View.VISIBLE
        recyclerViewProducts.layoutManager = layoutManager
        recyclerViewProducts.adapter = adapter
        recyclerViewProducts.setHasFixedSize(true)
        // bind makes the timer visible and fills it once. After that, the text changes only when
        // updateTimerText is called again.
        textViewTimer.visibility = View.VISIBLE
        updateTimerText(insertion)
    }

    /**
     * A remaining time of zero or less shows the expired string instead of a duration, so the
     * countdown never displays a negative value.
     */
    fun updateTimerText(insertion: ProductsOfAnHour) {
        val context = textViewTimer.context
        val remainingSeconds = getRemainingSeconds(insertion)
        if (remainingSeconds > 0) {
            textViewTimer.text = PriceFormatter.formatDuration(context, remainingSeconds)
        } else {
            textViewTimer.text = context.getString(R.string.product_promo_time_expired)
        }
    }
}
