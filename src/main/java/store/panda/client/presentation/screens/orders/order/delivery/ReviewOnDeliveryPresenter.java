/*
 * Presenter that turns the sheet's actions into StatusEventHub events. Confirming shows the
 * pending state and publishes a MessageEvent at once. Rating publishes a DetailedEvent and closes
 * the sheet after a 300 ms delay. observeDismissal closes the sheet on any visibility event from
 * the hub.
 */
package store.panda.client.presentation.screens.orders.order.delivery;

import java.util.concurrent.TimeUnit;

import store.panda.client.presentation.base.BasePresenter;
import store.panda.client.presentation.util.StatusEventHub;

public class ReviewOnDeliveryPresenter extends BasePresenter<ReviewOnDeliveryView> {

    private final StatusEventHub statusEventHub;

    @Override
    protected void onDetach() {

    }

    public ReviewOnDeliveryPresenter(StatusEventHub statusEventHub) {
        this.statusEventHub = statusEventHub;
    }

    public void observeDismissal() {
        // The event's content is ignored; any emission closes the sheet.
        subscribe(statusEventHub.getVisibility(),
            visibilityEvent -> getView().requestDismiss());
    }

    public void dismiss(){
        getView().requestDismiss();
    }

    public void confirmDelivery(String id, String deliveryType) {

        // The view is locked before the message goes out.
        getView().showPendingState();
        statusEventHub.publishMessage(new StatusEventHub.MessageEvent(deliveryType, id));
    }

    public void rateDelivery(String id, int rating, String deliveryType, boolean boolRating) {

        // Each call schedules its own delayed publish, so two ratings in quick succession publish
        // two events and request dismissal twice.
        subscribe(rx.Observable.just(true).delay(300L, TimeUnit.MILLISECONDS),
                _click -> {
                    statusEventHub.publishDetailed(new StatusEventHub.DetailedEvent(deliveryType, id, rating, boolRating));

                    getView().requestDismiss();
                });
    }
}
