/*
 * Renders one banner insertion inside a product list. bind loads the image at full screen width,
 * applies an optional background colour and sets the accessibility description. It then reports
 * the banner as shown through AnalyticsTracker and installs a click listener. That listener logs a
 * banner action event and only then forwards the banner to the ItemClickListener. bind runs on
 * every reuse of the holder, so the shown event is reported on each bind.
 */
package store.panda.client.presentation.screens.products.adapter.holder

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import butterknife.BindView
import butterknife.ButterKnife
import logging.report.ErrorReporter
import ru.pandao.client.R
import store.panda.client.analytics.Analytics
import store.panda.client.analytics.appsflyer.AnalyticsTracker
import store.panda.client.analytics.params.Parameter
import store.panda.client.data.model.BannerInfo
import store.panda.client.data.model.BannerItem
import store.panda.client.data.model.PromoBannerItem
import store.panda.client.data.model.RedirectBannerItem
import store.panda.client.presentation.products.insertion.ItemClickListener
import store.panda.client.presentation.util.ImageLoader
import store.panda.client.presentation.util.ImageUrlHelper

class BannerInsertionViewHolder(itemView: View, private val actionViewTrackManager: AnalyticsTracker) :
        RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.imageViewPromo)
    lateinit var imageViewPromo: ImageView

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(bannerEntity: BannerInfo, onBannerClickListener: ItemClickListener) {
        ImageLoader.loadResized(imageViewPromo, bannerEntity.image, ImageUrlHelper.ImageSize.FULL_SCREEN_WIDTH)
        applyBackground(itemView, bannerEntity)
        imageViewPromo.contentDescription = bannerEntity.title

        actionViewTrackManager.trackBannerShown(bannerEntity)
        imageViewPromo.setOnClickListener(BannerClickListener(bannerEntity, onBannerClickListener))
    }

    private fun applyBackground(view: View, bannerEntity: BannerInfo) {
        try {
            if (bannerEntity.background != null) {
                // Color.parseColor throws on a string it cannot parse; the catch reports it and
                // leaves the background unchanged rather than failing the bind.
                view.setBackgroundColor(Color.parseColor(bannerEntity.background))
            }
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }

    }

    private class BannerClickListener(private val bannerEntity: BannerInfo, private val onBannerClickListener: ItemClickListener) : View.OnClickListener {
        override fun onClick(view: View) {
            // The when has no else, which compiles only because BannerInfo is a sealed type
            // covered by these three subtypes. The banner title serves as banner_id. redirectLink
            // is null for anything but a RedirectBannerItem, and type is taken from the promo
            // metadata or is a fixed value for the other two.
            Analytics.trackEventWithAttributes(
                Analytics.AnalyticsEventType.ACTION_BANNER,
                Parameter("banner_id", bannerEntity.title),
                Parameter("redirectLink", (bannerEntity as? RedirectBannerItem)?.redirectLink),
                Parameter("type", when(bannerEntity) {
                    is PromoBannerItem -> bannerEntity.insertionMetaData.type
                    is BannerItem -> "landing"
                    is RedirectBannerItem -> "advert_banner_redirect"
                })
            )

            // Forwarding comes after the analytics call, so the event is logged even if the
            // listener navigates away.
            onBannerClickListener.onItemSelected(bannerEntity)
        }
    }
}
