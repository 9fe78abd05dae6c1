/*
 * Loads a product's sizes and reacts to a chosen one. loadProductSizes shows the pending state,
 * fetches through getSizes2, maps the list with mapIcons and the group, hands it to the view,
 * selects the tab matching targetId and switches to success after a delay; on error it shows the
 * error state. loadSizes routes each size from the ProductSubject stream to onSizeChosen, which
 * closes the sheet and republishes the size on ProductSizeRelay.
 */
package store.panda.client.presentation.screens.product.sizetable.widget;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.Observable;

import store.panda.client.data.model.ProductParameter;
import store.panda.client.data.remote.misc.SizeItem;
import store.panda.client.repository.SizeRequests;
import store.panda.client.mapper.IconMapper;
import store.panda.client.presentation.products.subject.ProductSubject;
import store.panda.client.orders.tracking.model.TrackingResult;
import store.panda.client.presentation.base.BasePresenter;

public class ProductSizePresenter extends BasePresenter<ProductSizeView> {
    private final IconMapper productRepository;
    private final ProductSubject sizeRepository;
    private final ProductSizeRelay sizeRelay;
    private final SizeRequests productInteractor;

    public ProductSizePresenter(IconMapper productRepository, ProductSubject sizeRepository, ProductSizeRelay sizeRelay, SizeRequests productInteractor) {
        super();
        this.productRepository = productRepository;
        this.sizeRepository = sizeRepository;
        this.sizeRelay = sizeRelay;
        this.productInteractor = productInteractor;
    }

    @Override  // store.panda.client.presentation.base.BasePresenter
    protected void onDetach() {
    }

    /**
     * Picks the first item whose info id equals targetId: ids [a, b, c] with target b call
     * selectTab(1); no match means no call. targetId must be non-null, which onNext checks before
     * calling.
     */
    private void selectTabFor(List<TrackingResult> list, String targetId) {
        int size = list.size();
        int index;
        for(index = 0; index < size; ++index) {
            if(targetId.equals(list.get(index).getInfo().getId())) {
                this.getView().selectTab(index);
                break;
            }
        }
    }

    // switches to the content state 1.5 s after the data arrived
    private void showSuccessDelayed() {
        // A single true value is emitted after the delay and only triggers showSuccessState; the
        // value itself is unused.
        this.subscribe(Observable.just(Boolean.valueOf(true)).delay(1500L, TimeUnit.MILLISECONDS), value -> this.getView().showSuccessState());
    }

    public void loadProductSizes(String productId, ProductParameter group, String targetId) {
        this.getView().showPendingState();
        // The group is applied through mapIcons to the fetched list, and only that mapped list
        // reaches the view.
        this.subscribe(this.productInteractor.getSizes2(productId).map(list -> this.productRepository.mapIcons(list, group)), new Subscriber<List<TrackingResult>>() {
            @Override
            public void onNext(List<TrackingResult> list) {
                ProductSizePresenter.this.getView().setData(list);
                if(targetId != null) {
                    ProductSizePresenter.this.selectTabFor(list, targetId);
                }

                ProductSizePresenter.this.showSuccessDelayed();
            }

            @Override
            public void onError(Throwable throwable) {
                // The retry view shown here lets the user run loadProductSizes again with the same
                // arguments.
                ProductSizePresenter.this.getView().showErrorState();
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    public void loadSizes() {
        this.subscribe(this.sizeRepository.observe(), this::onSizeChosen);
    }

    public void onSizeChosen(SizeItem size) {
        // The sheet is closed before the size is republished on the relay.
        this.getView().closeSheet();
        this.sizeRelay.publish(size);
    }
}
