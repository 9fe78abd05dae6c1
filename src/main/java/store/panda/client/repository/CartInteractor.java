/*
 * Loads and changes the cart through the API and keeps the shared cart totals in step with each
 * result. fetchCart, updateCart and fetchProductsByIds share one pipeline: unwrap the cart, run
 * initializeSinceTime on every product, then sum item amounts and save the totals to
 * CartTotalsRepository. The count and totals observables come straight from that repository.
 */
package store.panda.client.repository;

import rx.Observable;

import store.panda.client.data.model.CartProduct;
import store.panda.client.data.model.CartTotals;
import store.panda.client.data.model.Checkout;
import store.panda.client.data.model.ShopWithProducts;
import store.panda.client.data.remote.PandaApi;
import store.panda.client.data.remote.body.ChangeCartParams;
import store.panda.client.data.remote.body.ProductIdsBody;

public class CartInteractor {

    private final PandaApi apiService;
    private final CartTotalsRepository cartTotalsRepository;

    public CartInteractor(PandaApi apiService, CartTotalsRepository cartTotalsRepository) {
        this.apiService = apiService;
        this.cartTotalsRepository = cartTotalsRepository;
    }

    public Observable<Checkout> fetchCart() {
        return apiService.getCart().map(response -> response.getData().getCart()).map(this::initializeProducts).doOnNext(this::updateCartTotals);
    }

    public Observable<Integer> fetchCartCount() {
        return cartTotalsRepository.getCartCountObservable();
    }

    public Observable<CartTotals> fetchCartTotals() {
        return cartTotalsRepository.getCartTotalsObservable();
    }

    /**
     * Sums amount over every product in every shop; for example, one shop with amounts 2 and 1 and
     * another with 3 gives 6. The sum is written into the cart's own totals object before it is
     * saved, so the stored totals carry it.
     */
    private void updateCartTotals(Checkout cart) {
        int numberOfProducts = 0;
        for (ShopWithProducts shop : cart.getShops()) {
            for (CartProduct product : shop.getProducts()) {
                numberOfProducts += product.getAmount();
            }
        }
        cart.getCartTotals().setRealNumberOfProducts(numberOfProducts);
        cartTotalsRepository.saveCartTotals(cart.getCartTotals());
    }

    public Observable<Checkout> updateCart(ChangeCartParams params) {
        return apiService.updateCart(params).map(response -> response.getData().getCart()).map(this::initializeProducts).doOnNext(this::updateCartTotals);
    }

    public Observable<Checkout> fetchProductsByIds(ProductIdsBody body) {
        // Sends the ids to removeProductsFromCart and returns the resulting cart after the same
        // processing as fetchCart.
        return apiService.removeProductsFromCart(body).map(response -> response.getData().getCart()).map(this::initializeProducts).doOnNext(this::updateCartTotals);
    }

    private Checkout initializeProducts(Checkout cart) {
        for (ShopWithProducts shop : cart.getShops()) {
            for (CartProduct product : shop.getProducts()) {
                product.initializeSinceTime();
            }
        }
        return cart;
    }
}
