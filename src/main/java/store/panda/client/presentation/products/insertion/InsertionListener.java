/*
 * Callbacks that product rows report to: a click with its location and flag, and a tracking event
 * with markers.
 */
package store.panda.client.presentation.products.insertion;

import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.data.model.ProductSummary;

public interface InsertionListener {

    void onProductClick(ProductSummary item, String location, boolean isAteReplacement);

    void onProductTracked(ProductSummary item, EventMarkers eventMarkers);
}
