/*
 * Relays a bare event: each emit() pushes true through a PublishSubject, which only subscribers
 * already attached to asObservable() receive.
 */
package store.panda.client.presentation.screens.orders.order.screen.item;

import rx.Observable;
import rx.subjects.PublishSubject;

public class OrderItemSignal {
    private final PublishSubject<Boolean> subject = PublishSubject.create();

    public void emit() {
        subject.onNext(true);
    }

    public Observable<Boolean> asObservable() {
        return subject;
    }
}
