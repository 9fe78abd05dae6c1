/*
 * Callback that the activity hosting the orders screen implements, so the fragment can ask it to
 * open the catalog.
 */
package store.panda.client.presentation.screens.orders.order.screen;

public interface OnCatalogClickListener {

    void onOpenCatalogClick();
}
