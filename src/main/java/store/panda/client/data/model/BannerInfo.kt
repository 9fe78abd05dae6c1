/*
 * Sealed base listing the fields every banner variant supplies, including its analytics markers.
 */
package store.panda.client.data.model

import store.panda.client.analytics.params.EventMarkers

sealed class BannerInfo(
        open val title: String?,
        open val image: String,
        open val background: String?,
        open val bannerMarkers: EventMarkers
)
