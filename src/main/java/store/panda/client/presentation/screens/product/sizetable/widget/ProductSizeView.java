/*
 * Operations the size sheet presenter calls: fill the pages, pick a tab, switch between pending,
 * error and success states, and close.
 */
package store.panda.client.presentation.screens.product.sizetable.widget;

import java.util.List;

import store.panda.client.orders.tracking.model.TrackingResult;
import store.panda.client.presentation.base.MvpView;

public interface ProductSizeView extends MvpView {
    void closeSheet();

    void selectTab(int position);

    void setData(List<TrackingResult> list);

    void showErrorState();

    void showPendingState();

    void showSuccessState();
}
