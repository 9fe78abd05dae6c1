/*
 * A promo row that shows the discount title, an optional action button and an optional
 * remaining-time label. bind hides each optional view when its field is null, wires the button,
 * fills the time through updateTimeLeft and reports the insertion. updateTimeLeft is public and
 * works from the clock, so it can be called again to refresh the label without a full rebind. The
 * remaining time is measured against initSince, not against the moment of binding.
 */
package store.panda.client.presentation.screens.products.adapter.holder

import android.support.v7.widget.RecyclerView
import android.text.format.DateFormat
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.data.model.DiscountInfo
import store.panda.client.data.model.OptionalButton
import store.panda.client.analytics.Analytics
import store.panda.client.analytics.appsflyer.AnalyticsTracker
import store.panda.client.analytics.params.EventMarkers
import store.panda.client.presentation.util.formatPlural
import store.panda.client.presentation.util.PriceFormatter
import store.panda.client.presentation.products.insertion.OnPaymentListener
import java.util.concurrent.TimeUnit

class DiscountInfoInsertionViewHolder(itemView: View, private val actionViewTrackManager: AnalyticsTracker)
    : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.root_view) internal lateinit var rootView: View
    @BindView(R.id.text_view_discount_text) internal lateinit var textViewDiscountText: TextView
    @BindView(R.id.button_description) internal lateinit var buttonDiscountDescription: TextView
    @BindView(R.id.text_view_discount_time) internal lateinit var textViewDiscountTime: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(discountInfo: DiscountInfo,
             markers: EventMarkers,
             onDiscountInfoClickListener: OnPaymentListener) {
        textViewDiscountText.text = discountInfo.title
        // When secondsLeft is null the label is hidden, and updateTimeLeft leaves its text
        // untouched.
        textViewDiscountTime.visibility = if (discountInfo.secondsLeft == null) View.GONE else View.VISIBLE
        buttonDiscountDescription.visibility = if (discountInfo.button == null) View.GONE else View.VISIBLE
        val button: OptionalButton? = discountInfo.button
        buttonDiscountDescription.text = button?.title
        // The listener is attached even without a button, since the hidden view cannot be tapped.
        buttonDiscountDescription.setOnClickListener(DiscountButtonClickListener(onDiscountInfoClickListener, discountInfo))
        updateTimeLeft(discountInfo)
        actionViewTrackManager.trackShopInsertion(markers)
    }

    fun updateTimeLeft(discountInfo: DiscountInfo) {
        val secondsLeft = discountInfo.secondsLeft
        if (secondsLeft != null) {
            // Remaining seconds equal secondsLeft minus the seconds elapsed since initSince.
            // Example: secondsLeft 90000 with initSince 1000 s ago gives diff 89000, daysLeft 1,
            // so the full countdown is shown.
            val diff = secondsLeft - (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - discountInfo.initSince)
            val daysLeft = TimeUnit.SECONDS.toDays(diff).toInt()
            val timeLeft = TimeUnit.SECONDS.toMillis(diff)
            // Hours left over after the whole days. Example: diff 200000 s is 55 h, so this gives
            // 7 and daysLeft gives 2, and the days-and-hours text is shown.
            val hoursToNextDay = (TimeUnit.SECONDS.toHours(diff) % 24).toInt()
            val timeLeftString: String
            // under two days: a countdown; under a week: days and hours; otherwise the end date
            timeLeftString = if (diff > 0) {
                if (daysLeft < 2) {
                    PriceFormatter.formatDurationFull(itemView.context, diff, false, true)
                } else if (daysLeft < 7) {
                    rootView.context.formatPlural(
                            R.plurals.plural_product_days_long,
                            R.string.product_promo_time_expired,
                            daysLeft,
                            daysLeft, rootView.context.resources.getQuantityString(R.plurals.plural_hours, hoursToNextDay, hoursToNextDay))
                } else {
                    // The end date is now plus the remaining time, shown as the day and the month
                    // name.
                    String.format(rootView.context.getString(R.string.catalog_insertion_timer_valid_until),
                            DateFormat.format("d MMMM", System.currentTimeMillis() + timeLeft))
                }
            } else {
                itemView.context.resources.getString(R.string.product_promo_time_expired)
            }
            textViewDiscountTime.text = timeLeftString
        }
    }

    private class DiscountButtonClickListener(private val onDiscountInfoClickListener: OnPaymentListener, private val discountInfo: DiscountInfo) : View.OnClickListener {

        /**
         * Logs the analytics event first, then passes the discount description to
         * onPaymentSelected.
         */
        override fun onClick(view: View) {
            Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.ACTION_SHOW_DISCOUNT_INFO)
            onDiscountInfoClickListener.onPaymentSelected(discountInfo.description)
        }
    }
}
