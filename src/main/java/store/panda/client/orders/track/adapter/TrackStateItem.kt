/*
 * Track list row for one tracking event; its card position is a var, so it can be reassigned after
 * creation.
 */
package store.panda.client.orders.track.adapter

import store.panda.client.data.model.ServiceEvent
import store.panda.client.presentation.views.CardPosition

class TrackStateItem(
    val trackEvent: ServiceEvent,
    var trackStateViewState: CardPosition
) : TrackItem(type = TrackItem.TYPE_STATE)
