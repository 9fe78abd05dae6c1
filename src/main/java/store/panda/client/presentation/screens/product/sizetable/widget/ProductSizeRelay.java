/*
 * Forwards chosen sizes to the current subscribers of events(); as a PublishSubject it keeps no
 * history, so later subscribers miss earlier sizes.
 */
package store.panda.client.presentation.screens.product.sizetable.widget;

import rx.subjects.PublishSubject;
import rx.Observable;

import store.panda.client.data.remote.misc.SizeItem;

public class ProductSizeRelay {
    private final PublishSubject<SizeItem> subject;

    public ProductSizeRelay() {
        super();
        this.subject = PublishSubject.create();
    }

    public Observable<SizeItem> events() {
        return this.subject;
    }

    public void publish(SizeItem size) {
        this.subject.onNext(size);
    }
}
