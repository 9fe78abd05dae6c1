package store.panda.client.presentation.util;

import n.Subscription;
import n.t.b_2;

public class SubscriptionUtils {

    /**
     * Acts only on a non-null composite that b() reports true for and that is still subscribed. It
     * then unsubscribes and calls a().
     */
    public static void unsubscribeComposite(b_2 compositeSubscriptionUtils) {
        if (compositeSubscriptionUtils != null && compositeSubscriptionUtils.b() &&
            !compositeSubscriptionUtils.isUnsubscribed()) {
            compositeSubscriptionUtils.unsubscribe();
            compositeSubscriptionUtils.a();
        }
    }

    /**
     * Null or already unsubscribed subscriptions are left untouched, so repeated calls do nothing
     * more.
     */
    public static void unsubscribeIfActive(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public static boolean isNullOrUnsubscribed(Subscription subscription) {
        return subscription == null || subscription.isUnsubscribed();
    }

}
