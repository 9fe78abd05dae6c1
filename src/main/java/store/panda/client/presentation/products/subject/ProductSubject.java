package store.panda.client.presentation.products.subject;

import rx.Observable;

import rx.subjects.PublishSubject;

import store.panda.client.data.remote.misc.SizeItem;

/**
 * Holds one PublishSubject of SizeItem; publish feeds it, and observe returns that same field typed as Observable.
 */
public class ProductSubject {

    private final PublishSubject<SizeItem> subject;

    public ProductSubject() {
        subject = PublishSubject.create();
    }

    public void publish(SizeItem sizeItem) {
        subject.onNext(sizeItem);
    }

    public Observable<SizeItem> observe() {
        return subject;
    }
}
