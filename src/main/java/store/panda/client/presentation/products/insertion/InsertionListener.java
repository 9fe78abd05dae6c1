package store.panda.client.presentation.products.insertion;

import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.data.model.Product2;

/**
 * setListener stores one implementation, and InsertionAdapter passes it unchanged to product and
 * promo holders on bind.
 */
public interface InsertionListener {

    void onProductClick(Product2 item, String location, boolean isAteReplacement);

    void onProductTracked(Product2 item, EventMarkers eventMarkers);
}
