package store.panda.client.counters;

import store.panda.client.data.model.Counters;

public class CountersPresenter {

    private CounterView view;

    public void setView(CounterView view) {
        this.view = view;
    }

    /**
     * Sums six kinds of counters into one badge value. A zero total hides the badge. With no view
     * set, the sum is computed and dropped.
     */
    public void updateCounters(Counters counters) {
        int counter = 0;

        counter += counters.getDiscussions();
        counter += counters.getMerchantDiscussionsCounter();
        counter += counters.getSupportMessages();
        counter += counters.getPersonalData();
        counter += counters.getOrdersNotifications();
        counter += counters.getPromosNotifications();

        if (view != null) {
            if (counter == 0) view.hideCounters();
            else view.showCounters(counter);
        }
    }

}
