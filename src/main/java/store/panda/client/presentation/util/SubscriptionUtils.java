/*
 * Helpers that accept null for ending RxJava 1 subscriptions and for checking whether a
 * subscription is finished.
 */
package store.panda.client.presentation.util;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SubscriptionUtils {

    public static void unsubscribeComposite(CompositeSubscription compositeSubscriptionUtils) {
        // An empty composite is left alone and stays reusable. A non-empty one is unsubscribed,
        // which is final, so anything added to it later is unsubscribed at once.
        if (compositeSubscriptionUtils != null && compositeSubscriptionUtils.hasSubscriptions() &&
            !compositeSubscriptionUtils.isUnsubscribed()) {
            compositeSubscriptionUtils.unsubscribe();
            compositeSubscriptionUtils.clear();
        }
    }

    public static void unsubscribeIfActive(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Null and finished both mean the caller needs a new subscription.
     */
    public static boolean isNullOrUnsubscribed(Subscription subscription) {
        return subscription == null || subscription.isUnsubscribed();
    }

}
