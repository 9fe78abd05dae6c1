package store.panda.client.presentation.products.subject;

import n.d_2;

import n.s.b_2;

import store.panda.client.data.remote.misc.SizeItem;

/**
 * Holds one b_2 of SizeItem; publish feeds it, and observe returns that same field typed as d_2.
 */
public class ProductSubject {

    private final b_2<SizeItem> subject;

    public ProductSubject() {
        subject = b_2.m();
    }

    public void publish(SizeItem sizeItem) {
        subject.onNext(sizeItem);
    }

    public d_2<SizeItem> observe() {
        return subject;
    }
}
