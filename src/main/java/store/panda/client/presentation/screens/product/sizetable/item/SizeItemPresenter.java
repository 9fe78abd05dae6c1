/*
 * Drives one size page: showSize pushes a TrackingResult's title as HTML and its loaded flag to
 * the view, and selectSize publishes the result's info into the ProductSubject.
 */
package store.panda.client.presentation.screens.product.sizetable.item;

import store.panda.client.presentation.products.subject.ProductSubject;
import store.panda.client.orders.tracking.model.TrackingResult;
import store.panda.client.presentation.base.BasePresenter;

public class SizeItemPresenter extends BasePresenter<SizeItemView> {
    private final ProductSubject repository;

    public SizeItemPresenter(ProductSubject repository) {
        super();
        this.repository = repository;
    }

    @Override  // store.panda.client.presentation.base.BasePresenter
    protected void onDetach() {
    }

    public void selectSize(TrackingResult size) {
        // The view is not touched here; any reaction comes from subscribers of the repository.
        this.repository.publish(size.getInfo());
    }

    public void showSize(TrackingResult size) {
        this.getView().showSizeTable(size.getTitle());
        this.getView().setApplyEnabled(size.getLoaded());
    }
}
