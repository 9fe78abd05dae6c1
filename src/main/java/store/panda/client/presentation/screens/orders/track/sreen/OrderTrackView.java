/*
 * Callbacks that OrderTrackPresenter uses to drive the tracking screen: switching between
 * progress, details and error states, setting the order header, copying text and opening a post
 * office sheet.
 */
package store.panda.client.presentation.screens.orders.track.sreen;

import store.panda.client.data.model.OrderStatus;
import store.panda.client.data.model.PostOffice;
import store.panda.client.data.remote.misc.TrackingData;
import store.panda.client.presentation.base.MvpView;

public interface OrderTrackView extends MvpView {

    void showErrorView();

    void showProgressView();

    void showOrderHeader(String orderId, OrderStatus orderStatus);

    void showTrackDetails(TrackingData trackInfo, String orderId);

    void copyText(String text);

    void showPostOffice(PostOffice postOffice);

}
