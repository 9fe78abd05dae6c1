/*
 * Drives a cart screen: it loads the cart, sends cart edits one at a time through a serial request
 * queue, adds to each returned Checkout the wallet payment options whose checks pass, and starts
 * payment. User actions build a ChangeCartParams, append a CartRequest to requestQueue and call
 * sendRequests. sendRequests runs one repeating Rx chain that sends the head request and removes
 * it only when its response arrives. The chain then renders the returned cart and stops once the
 * queue is empty. Card payments, SamsungPayController tokens and stored tokens matching the cart
 * timestamp go through processPayment, while a type 1 card is handed to the GooglePayManager
 * instead. Every view call goes through getView(), and onDetach cancels each subscription.
 */
package store.panda.client.presentation.screens.cartandordering;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

import store.panda.client.analytics.Analytics;
import store.panda.client.analytics.appsflyer.AppsFlyerAnalyticsTracker;
import store.panda.client.chat.PayMethodAvailability;
import store.panda.client.data.model.ApiResponse;
import store.panda.client.data.model.Address;
import store.panda.client.data.model.CartItem;
import store.panda.client.data.model.CartProduct;
import store.panda.client.data.model.CartTotals;
import store.panda.client.data.model.CharityOrganization;
import store.panda.client.data.model.CharityOrganizations;
import store.panda.client.data.model.Checkout;
import store.panda.client.data.model.CreditCard;
import store.panda.client.data.model.Shop;
import store.panda.client.data.model.ShopWithProducts;
import store.panda.client.data.remote.body.ChangeCartParams;
import store.panda.client.data.remote.body.PaymentBody;
import store.panda.client.data.remote.body.ProductIdsBody;
import store.panda.client.deeplink.DeepLinkRouter;
import store.panda.client.form.ReviewDraft;
import store.panda.client.googlepay.GooglePayManager;
import store.panda.client.googlepay.PaymentToken;
import store.panda.client.repository.AppInfo;
import store.panda.client.repository.CartInteractor;
import store.panda.client.repository.PaymentRequests;
import store.panda.client.repository.SettingsInteractor;
import store.panda.client.samsungpay.SamsungPayController;
import store.panda.client.state.StateSubjectHolder;
import store.panda.client.presentation.base.BasePresenter;
import store.panda.client.presentation.screens.delivery.info.DeliveryAddress;
import store.panda.client.presentation.screens.delivery.info.DeliveryInfo;
import store.panda.client.presentation.util.ApiErrorParser;
import store.panda.client.presentation.util.AppConstants;
import store.panda.client.presentation.util.IntentWrapper;
import store.panda.client.presentation.util.SubscriptionUtils;
import store.panda.client.presentation.util.UrlProcessListener;

public class CartPresenter extends BasePresenter<CartView> {

    private final StateSubjectHolder cartManager;
    private final SettingsInteractor paymentTokenProvider;
    private final CartInteractor cartInteractor;
    private final PaymentRequests donationInteractor;
    private final AppInfo minimumAmountChecker;
    private final AppsFlyerAnalyticsTracker pricingHelper;
    private final DeepLinkRouter shopProvider;
    private final PayMethodAvailability samsungPayAvailability;

    /**
     * Four of these are always cancelled through SubscriptionUtils before being reassigned, so
     * each holds at most one live chain. queueSubscription is different: a new one starts only
     * when none is running.
     */
    private Subscription cartUpdateSubscription;
    private Subscription dataSubscription;
    private Subscription timerSubscription;
    private Subscription paymentSubscription;
    private Subscription queueSubscription;
    /**
     * Pending cart requests in send order. The head stays in the queue while its call is in flight
     * and is polled only when the response arrives, which is why requests that must run next are
     * inserted at index 1 rather than 0.
     */
    private LinkedList<CartRequest> requestQueue = new LinkedList<>();
    private final GooglePayManager walletPaymentManager;
    private final SamsungPayController paymentManager;

    public CartPresenter(
            GooglePayManager walletPaymentManager,
            SamsungPayController paymentManager,
            PayMethodAvailability samsungPayAvailability,
            SettingsInteractor paymentTokenProvider,
            CartInteractor cartInteractor,
            PaymentRequests donationInteractor,
            AppInfo minimumAmountChecker,
            AppsFlyerAnalyticsTracker pricingHelper,
            DeepLinkRouter shopProvider,
            StateSubjectHolder cartManager) {
        this.cartManager = cartManager;
        this.pricingHelper = pricingHelper;
        this.minimumAmountChecker = minimumAmountChecker;
        this.donationInteractor = donationInteractor;
        this.cartInteractor = cartInteractor;
        this.paymentTokenProvider = paymentTokenProvider;
        this.samsungPayAvailability = samsungPayAvailability;
        this.shopProvider = shopProvider;//deepLink
        this.walletPaymentManager = walletPaymentManager;
        this.paymentManager = paymentManager;

        // A token from the SamsungPayController goes straight to processPayment as the
        // samsungPayToken, with no card and no Android token. onCancel leaves the screen
        // unchanged, and onError only hides the delivery selection.
        paymentManager.setCallback(new SamsungPayController.PaymentCallback() {
            @Override
            public void onSuccess(String token, long timestamp) {
                processPayment(timestamp, null, null, token);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError() {
                getView().hideDeliverySelection();
            }
        });
    }

    private void subscribeToCartChanges() {
        SubscriptionUtils.unsubscribeIfActive(cartUpdateSubscription);
        // distinctUntilChanged skips repeated equal values of the cart state subject. The first
        // value that reaches the lambda cancels this subscription and reloads the cart, and
        // loadCart's onNext subscribes again once the new cart is shown.
        cartUpdateSubscription = cartManager
                .getSubject()
                .distinctUntilChanged()
                .subscribe(cartItemCount -> {
                    SubscriptionUtils.unsubscribeIfActive(cartUpdateSubscription);
                    loadCart();
                });
    }

    /**
     * Zip combiner that first ANDs the readiness flag with the device availability flag, then lets
     * the SamsungPayController decide eligibility. When it is eligible, addSamsungPay changes the
     * same checkout in place, and that checkout is returned either way.
     */
    private Func2<Checkout, Boolean, Checkout> samsungPayMapper() {
        return (checkout, isReady) -> {
            boolean isSamsungPayEnabled = paymentManager.isEligibleForPayment(checkout, isReady && samsungPayAvailability.isSamsungPayAvailable());
            if (isSamsungPayEnabled) {
                checkout.addSamsungPay();
            }

            return checkout;
        };
    }

    /**
     * Zip combiner that calls addAndroidPay with the GooglePayManager's method name only when
     * isPaymentAllowed passes for this checkout and the device availability check passes too. The
     * same checkout is returned either way.
     */
    private Func2<Checkout, Boolean, Checkout> androidPayMapper() {
        return (checkout, isReady) -> {
            if (walletPaymentManager.isPaymentAllowed(checkout, isReady) && samsungPayAvailability.isGooglePayAvailable()) {
                checkout.addAndroidPay(walletPaymentManager.getPaymentMethodName());
            }
            return checkout;
        };
    }

    /**
     * Starts the queue worker unless one is already running. Callers add to requestQueue first,
     * because the chain begins by reading the head with getFirst, which throws on an empty
     * LinkedList. Each round sends the head and renders the returned cart. It then either repeats
     * for the new head or ends with EmptyQueueException, which leaves queueSubscription
     * unsubscribed so the next call starts a fresh worker.
     */
    private void sendRequests() {
        if (SubscriptionUtils.isNullOrUnsubscribed(queueSubscription)) {
            // subscribeOn the main thread makes the head read happen there, where the chain's
            // other queue accesses also run; only the network call moves to io.
            queueSubscription = Observable.just((Object) null)
                    .map(o -> requestQueue.getFirst())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(Schedulers.io())
                    .flatMap(cartRequest -> {
                        // A request with null params comes from onOrderRequested and only
                        // refetches products with a null id list instead of changing the cart.
                        if (cartRequest.getRequest() != null) {
                            return cartInteractor.updateCart(cartRequest.getRequest());
                        } else {
                            return cartInteractor.fetchProductsByIds(new ProductIdsBody(null));
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(checkout -> {
                        // The finished request leaves the queue only now, so its head slot stayed
                        // occupied for the whole call.
                        CartRequest ready = requestQueue.poll();

                        // Donation requests with a null id come from selectCharityDonations, one
                        // per organization, and only the last of a batch reports. With three
                        // queued, the first two responses pass silently. The third finds no
                        // pending donation left, shows its payload card and, through the null id,
                        // makes handleRequestResult hide the progress dialog.
                        if (ready.getRequest() != null && ready.getRequest().getOperation().equals("changeDonation") && ready.getRequestId() == null) {
                            if (!hasPendingDonation()) {
                                getView().showSelectedCard((CreditCard) ready.getPayload());
                                handleRequestResult(ready.getRequest(), ready.getRequestId());
                            }

                            return;
                        }

                        handleRequestResult(ready.getRequest(), ready.getRequestId());
                    })
                    .doOnError(throwable -> {
                        getView().showTextError(ApiErrorParser.parseError(throwable).getError());

                        while (!requestQueue.isEmpty()) {
                            CartRequest request = requestQueue.poll();
                            if (request.getRequest() != null && request.getRequest().getOperation().equals("changeDonation") && request.getRequestId() == null) {
                                removeDonationRequests();
                            }

                            handleRequestResult(request.getRequest(), request.getRequestId());
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Func1<Checkout, Observable<Checkout>>() {
                        @Override
                        public Observable<Checkout> call(Checkout checkoutResponse) {
                            return Observable.zip(Observable.just(checkoutResponse), walletPaymentManager.isReadyToPay(), androidPayMapper());
                        }
                    })
                    .flatMap(new Func1<Checkout, Observable<Checkout>>() {
                        @Override
                        public Observable<Checkout> call(Checkout checkoutResponse) {
                            return Observable.zip(Observable.just(checkoutResponse), paymentManager.checkAvailability(), samsungPayMapper());
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(pricingHelper::trackCartUpdate)
                    .doOnNext(checkoutResponse1 -> renderCart(checkoutResponse1))
                    .flatMap(new Func1<Checkout, Observable<Checkout>>() {
                        @Override
                        public Observable<Checkout> call(Checkout response) {
                            // an empty queue ends the chain with an error
                            if (requestQueue.isEmpty()) {
                                return Observable.error(new EmptyQueueException());
                            }

                            return Observable.just(response);
                        }
                    })
                    .repeat()
                    .subscribe(new Subscriber<Checkout>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            timber.log.Timber.e(e);
                        }

                        @Override
                        public void onNext(Checkout response) {
                        }
                    });
        }
    }

    /**
     * Removes every queued changeDonation request, whatever its requestId, without reporting any
     * of them. The explicit iterator is what allows removal during the loop.
     */
    private void removeDonationRequests() {
        for (Iterator<CartRequest> iterator = requestQueue.iterator(); iterator.hasNext(); ) {
            CartRequest request = iterator.next();
            if (request.getRequest() != null && request.getRequest().getOperation().equals("changeDonation")) {
                iterator.remove();
            }
        }
    }

    /**
     * True when the queue still holds a changeDonation request with a null requestId, the kind
     * selectCharityDonations enqueues. It is called after the finished request was polled, so it
     * sees only later ones.
     */
    private boolean hasPendingDonation() {
        for (CartRequest request : requestQueue) {
            if (request.requestId == null && request.request != null && request.request.getOperation().equals("changeDonation")) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void onDetach() {
        // Cancels the timer, the cart load, the cart-change tracking, the request queue and the payment call.
        SubscriptionUtils.unsubscribeIfActive(timerSubscription);
        SubscriptionUtils.unsubscribeIfActive(cartUpdateSubscription);
        SubscriptionUtils.unsubscribeIfActive(dataSubscription);
        SubscriptionUtils.unsubscribeIfActive(queueSubscription);
        SubscriptionUtils.unsubscribeIfActive(paymentSubscription);
    }

    /**
     * Replaces any running load. The cart fetch is zipped with both readiness checks, so a result
     * arrives only once all three have emitted, and a failure in any of them goes to onError. On
     * success the checkout is tracked, rendered, any stored payment token for its timestamp is
     * resumed, and cart-change watching restarts.
     */
    public void loadCart() {
        checkAttached();

        getView().showProgressView();
        getView().showCartSummary();
        getView().hideCartItems();
        SubscriptionUtils.unsubscribeIfActive(dataSubscription);
        dataSubscription = cartInteractor.fetchCart()
                .zipWith(walletPaymentManager.isReadyToPay(), androidPayMapper())
                .zipWith(paymentManager.checkAvailability(), samsungPayMapper())
                .doOnNext(pricingHelper::trackTransitionToCart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Checkout>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        checkAttached();
                        timber.log.Timber.e(e);
                        getView().showErrorView();
                        getView().showCartSummary();
                        getView().hideCartItems();
                    }

                    @Override
                    public void onNext(Checkout cartResponse) {
                        checkAttached();
                        getView().showDataView();
                        renderCart(cartResponse);
                        // A stored token matching this cart's timestamp is sent to processPayment
                        // right away.
                        restorePaymentToken(cartResponse.getTimestamp());
                        subscribeToCartChanges();
                    }
                });
    }

    public void openCatalog() {
        getView().navigateToCatalog();
    }

    public void onBackClick2() {
        checkAttached();
        getView().onBackClick();
    }

    public void clearCart() {
        cartManager.emitReady();
    }

    public void showDeliveryScreen() {
        getView().hideCartView();
    }

    public void reloadCart() {
        loadCart();
    }

    /**
     * Restarts a one-second ticker that calls showNoCardsView on the main thread until it is
     * restarted or onDetach runs. Ticks the main thread cannot take in time are dropped, not
     * buffered.
     */
    public void startTimer() {
        SubscriptionUtils.unsubscribeIfActive(timerSubscription);
        timerSubscription =
                Observable
                        .interval(1L, TimeUnit.SECONDS)
                        .onBackpressureDrop()
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aVoid -> getView().showNoCardsView(), timber.log.Timber::e);
    }

    /**
     * Sets content and refresh state from the selection flags, then picks one of three show calls.
     * A view cart count of exactly 1 takes a filtering path that changes the checkout's own lists.
     * Otherwise the presence of an address chooses between showCartUpdate and
     * showCartWithDelivery.
     */
    private void renderCart(Checkout cart) {
        getView().setContentEnabled(allProductsSelected(cart.getShops()));

        boolean selected = hasSelectedProducts(cart.getShops());
        getView().setRefreshEnabled(selected);
        if (selected) {
            getView().showAddressList();
        } else {
            getView().showCartSummary();
        }

        int count = getView().getCartItemCount();
        // Computed before the filtering below, so the set reflects the full, unfiltered cart.
        Set<String> shops = selectedShopIds(cart.getShops());
        // With count 1 the screen finishes when the cart has no shops or no address. Otherwise
        // unselected products are removed in place and shops left empty are dropped before
        // showCart.
        if (count == 1) {
            if (cart.getShops().isEmpty() || cart.getAddress() == null) {
                getView().finishScreen();
                return;
            }

            // Both loops step the index back after a removal so the element shifted into that slot
            // is checked. For example, products [selected, unselected, unselected] have index 1
            // removed twice, leaving one product.
            for (int i = 0; i < cart.getShops().size(); i++) {
                ShopWithProducts shopWithProducts = cart.getShops().get(i);
                for (int j = 0; j < shopWithProducts.getProducts().size(); j++) {
                    if (!shopWithProducts.getProducts().get(j).getSelected()) {
                        shopWithProducts.getProducts().remove(j);
                        j--;
                    }
                }

                if (shopWithProducts.getProducts().isEmpty()) {
                    cart.getShops().remove(i);
                    i--;
                }
            }

            getView().showCart(cart, shops);
        } else {
            if (cart.getAddress() != null) {
                getView().showCartUpdate(cart, !cart.getShops().isEmpty(), shops);
            } else {
                getView().showCartWithDelivery(cart, !cart.getShops().isEmpty(), shops);
            }

        }

        // The minimum-amount notice is shown once: the first cart with a positive minimum price
        // sets the AppInfo flag, and later carts skip the notice while isEnabled stays true.
        if (cart.getMinimumAmount() != null && cart.getMinimumAmount().getPrice() > 0 && !minimumAmountChecker.isEnabled()) {
            minimumAmountChecker.setEnabled(true);
            getView().showDeliveryMessage(null);
        }
    }

    /**
     * Queues an inc for this product variant. The warehouse comes from the first inventory entry,
     * so the item needs at least one. The item id is the request id, so the outcome reaches the
     * item through showTimeError when the request finishes or is dropped.
     */
    public void incrementItem(CartProduct request) {
        checkAttached();

        ChangeCartParams changeCartParams = new ChangeCartParams();
        changeCartParams.setOperation("inc");
        changeCartParams.setProductVariantId(request.getProductVariantId());
        changeCartParams.setProductId(request.getProductId());
        changeCartParams.setPromoId(request.getPromoId());
        changeCartParams.setPaymentType(request.getPaymentType());
        changeCartParams.setCurrency(request.getSingleItemPrice().getCurrency());
        changeCartParams.setWarehouseId(request.getInventories().get(0).getWarehouseId());
        // Analytics is tracked when the change is queued, before the server confirms it.
        pricingHelper.trackAddToCartDefault(changeCartParams, null, request.getSingleItemPrice());
        requestQueue.add(new CartRequest(changeCartParams, request.getId()));
        sendRequests();
    }

    /**
     * Stores the source for analytics, then maps paymentType 0, 1 and 2 to one of the three cart
     * show calls with null content. Any other value only stores the source.
     */
    public void onSourceChanged(int paymentType, String source) {
        checkAttached();

        pricingHelper.setSource(source);
        switch (paymentType) {
            case 0:
                getView().showCartWithDelivery(null, false, null);
                break;
            case 1:
                getView().showCart(null, null);
                break;
            case 2:
                getView().showCartUpdate(null, false, null);
                break;
        }
    }

    /**
     * Ignores non-positive timestamps and skips while a cart load runs, because that load's onNext
     * restores the token itself.
     */
    public void onCartTimestamp(long timestamp) {
        boolean isRequestInProgress = dataSubscription != null && !dataSubscription.isUnsubscribed();
        if (timestamp > 0 && !isRequestInProgress) {
            restorePaymentToken(timestamp);
        }
    }

    /**
     * Unlike selectCharityDonations, this uses the organization id as the request id. The change
     * is therefore reported per organization through showDeliveryError, not through the batched
     * card display.
     */
    public void onCharityDonationChanged(String organizationId, String donationId) {
        getView().showCouponMessage(organizationId);

        ChangeCartParams changeCartParams = new ChangeCartParams();
        changeCartParams.setOperation("changeDonation");
        changeCartParams.setCharityOrganizationId(organizationId);
        changeCartParams.setCharityDonationId(donationId);
        requestQueue.add(new CartRequest(changeCartParams, organizationId));
        sendRequests();
    }

    /**
     * Queues one select or unselect for the whole cart, the opposite of allSelected. With a
     * request in flight, it goes right behind the head, and later select or unselect requests are
     * reported and dropped. For example, [inc a, select b, dec c, unselect d] becomes [inc a,
     * toggle, dec c]. Its null id makes completion hide the progress dialog.
     */
    public void toggleAllItems(boolean allSelected) {
        checkAttached();

        ChangeCartParams changeCartParams = new ChangeCartParams();
        changeCartParams.setOperation(allSelected ? "unselect" : "select");
        getView().showProgressDialog();
        if (requestQueue.isEmpty()) {
            requestQueue.add(new CartRequest(changeCartParams, null));
        } else {
            requestQueue.add(1, new CartRequest(changeCartParams, null));

            //remove all queued select requests because it is processed from this one
            for (int i = 2; i < requestQueue.size(); i++) {
                CartRequest request = requestQueue.get(i);
                if (request.getRequest() != null && (request.getRequest().getOperation().equals("select") ||
                    request.getRequest().getOperation().equals("unselect"))) {
                    handleRequestResult(request.getRequest(), request.getRequestId());
                    requestQueue.remove(i);
                    // Stepping back keeps the index on the element that moved into the removed
                    // slot.
                    i--;
                }
            }
        }

        sendRequests();
    }

    /**
     * A null item does nothing. The warehouse id comes from the option's comment and the delivery
     * variant id from its address id. The item id routes the outcome to showPromoMessage.
     */
    public void changeDeliveryOption(CartProduct item, DeliveryAddress option) {
        checkAttached();

        if (item != null) {
            getView().showCouponError(item.getId());

            ChangeCartParams changeCartParams = new ChangeCartParams();
            changeCartParams.setOperation("changeDelivery");
            changeCartParams.setProductVariantId(item.getProductVariantId());
            changeCartParams.setProductId(item.getProductId());
            changeCartParams.setPromoId(item.getPromoId());
            changeCartParams.setPaymentType(item.getPaymentType());
            changeCartParams.setCurrency(item.getSingleItemPrice().getCurrency());
            changeCartParams.setWarehouseId(option.getComment());
            changeCartParams.setDeliveryVariantId(option.getAddress().getId());
            requestQueue.add(new CartRequest(changeCartParams, item.getId()));
            sendRequests();
        }
    }

    /**
     * False for an empty cart; true as soon as any product in any shop is selected.
     */
    private boolean hasSelectedProducts(List<ShopWithProducts> shops) {
        for (ShopWithProducts shopWithProducts : shops) {
            for (CartProduct cartProduct : shopWithProducts.getProducts()) {
                if (cartProduct.getSelected()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Fills a ReviewDraft from the cart item and hands it to the view. The recommended flag is
     * true only when the payment type equals "cod".
     */
    public void openReviewDraft(CartProduct item) {
        ReviewDraft.ReviewDraftBuilder builder = new ReviewDraft.ReviewDraftBuilder();
        builder.withSummary(item.getProductVariantId());
        builder.withPhotoUrl(item.getImage());
        builder.withBody(item.getPromoId());
        builder.withTitle(item.getSingleItemPrice().getCurrency());
        builder.withProductId(item.getProductId());
        builder.withRecommended(item.getPaymentType().equals("cod"));
        getView().showDeliveryFailure(builder.build());
    }

    /**
     * True for an empty cart or when no product is unselected; shops with no products do not
     * affect the result.
     */
    private boolean allProductsSelected(List<ShopWithProducts> shops) {
        for (ShopWithProducts shopWithProducts : shops) {
            for (CartProduct cartProduct : shopWithProducts.getProducts()) {
                if (!cartProduct.getSelected()) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Same as incrementItem but with "dec", tracked with -1 as the last tracking argument.
     */
    public void decrementItem(CartProduct request) {
        checkAttached();

        ChangeCartParams changeCartParams = new ChangeCartParams();
        changeCartParams.setOperation("dec");
        changeCartParams.setProductVariantId(request.getProductVariantId());
        changeCartParams.setProductId(request.getProductId());
        changeCartParams.setPromoId(request.getPromoId());
        changeCartParams.setPaymentType(request.getPaymentType());
        changeCartParams.setCurrency(request.getSingleItemPrice().getCurrency());
        changeCartParams.setWarehouseId(request.getInventories().get(0).getWarehouseId());
        pricingHelper.trackAddToCart(changeCartParams, null, request.getSingleItemPrice(), -1);
        requestQueue.add(new CartRequest(changeCartParams, request.getId()));
        sendRequests();
    }

    /**
     * Reads the stored PaymentToken and, only if it matches this order's timestamp, pays with it
     * as the Android token. A successful processPayment clears the stored method, so a later load
     * does not send it again.
     */
    private void restorePaymentToken(long timestamp) {
        PaymentToken token = donationInteractor.getPaymentMethod();
        if (token != null && token.matchesOrder(timestamp)) {
            processPayment(timestamp, null, token.getToken(), null);
        }
    }


    /**
     * Queues a "set" to the absolute quantity; prevQuantity is used only for analytics.
     */
    public void setItemQuantity(CartProduct request, int quantity, int prevQuantity) {
        checkAttached();

        ChangeCartParams changeCartParams = new ChangeCartParams();
        changeCartParams.setOperation("set");
        changeCartParams.setAmount(quantity);
        changeCartParams.setProductVariantId(request.getProductVariantId());
        changeCartParams.setProductId(request.getProductId());
        changeCartParams.setPromoId(request.getPromoId());
        changeCartParams.setPaymentType(request.getPaymentType());
        changeCartParams.setCurrency(request.getSingleItemPrice().getCurrency());
        changeCartParams.setWarehouseId(request.getInventories().get(0).getWarehouseId());
        pricingHelper.trackAddToCart(changeCartParams, null, request.getSingleItemPrice(), prevQuantity);
        requestQueue.add(new CartRequest(changeCartParams, request.getId()));
        sendRequests();
    }

    /**
     * Selects or unselects a whole shop: only the shop id and the operation are set. The shop id
     * is the request id that showOrderError receives.
     */
    public void setShopSelected(String shopId, boolean newValue) {
        checkAttached();

        ChangeCartParams changeCartParams = new ChangeCartParams();
        changeCartParams.setShopId(shopId);
        changeCartParams.setOperation(newValue ? "select" : "unselect");
        requestQueue.add(new CartRequest(changeCartParams, shopId));
        sendRequests();
    }

    /**
     * Per-product select or unselect reported to the item id through showOrderError. If it has not
     * been sent yet, a later toggleAllItems reports it and removes it from the queue.
     */
    public void setItemSelected(CartProduct item, boolean newValue) {
        checkAttached();

        ChangeCartParams changeCartParams = new ChangeCartParams();
        changeCartParams.setProductVariantId(item.getProductVariantId());
        changeCartParams.setProductId(item.getProductId());
        changeCartParams.setPromoId(item.getPromoId());
        changeCartParams.setCurrency(item.getSingleItemPrice().getCurrency());
        changeCartParams.setWarehouseId(item.getInventories().get(0).getWarehouseId());
        changeCartParams.setPaymentType(item.getPaymentType());
        changeCartParams.setOperation(newValue ? "select" : "unselect");
        requestQueue.add(new CartRequest(changeCartParams, item.getId()));
        sendRequests();
    }

    /**
     * Checks run in order and the first failing one returns: a running request queue, no selected
     * items, invalid delivery. Options 1 and 2 pay with the chosen card, except that a card of
     * type 1 or 2 goes through a payment manager. Any other option opens the card list when no
     * address is given, else the delivery picker.
     */
    public void onPaymentRequested(int paymentOption, long timestamp, boolean itemsSelected, int cartCount, boolean deliveryValid, CreditCard paymentCard, Address address, CartTotals checkoutItems) {
        checkAttached();

        // No payment starts while the queue worker runs, since queued requests can still change
        // the cart.
        if (!SubscriptionUtils.isNullOrUnsubscribed(queueSubscription)) {
            getView().showCartContent();
            return;
        }

        if (!itemsSelected) {
            getView().setCartCount(cartCount);
            return;
        }

        if (!deliveryValid) {
            getView().showDeliveryMessage(null);
            return;
        }

        switch (paymentOption) {
            case 1:
            case 2: {
                if (paymentCard != null) {
                    int cardType = paymentCard.getType();
                    // card type 1 pays through the wallet manager, type 2 through Samsung Pay
                    switch (cardType) {
                        case 1:
                            walletPaymentManager.requestPayment(checkoutItems, timestamp);
                            return;
                        case 2:
                            // Type 2 first fetches a split public key. Only when that succeeds
                            // does the SamsungPayController start, and its token comes back
                            // through the callback set in the constructor.
                            subscribe(
                                    paymentTokenProvider.fetchSplitToken(),
                                    new Subscriber<String>() {
                                        @Override
                                        public void onError(Throwable error) {
                                            getView().hideDeliverySelection();
                                        }

                                        @Override
                                        public void onCompleted() {
                                        }

                                        @Override
                                        public void onNext(String splitPublicKey) {
                                            paymentManager.startPayment(splitPublicKey, checkoutItems, timestamp);
                                        }
                                    }
                            );
                            return;
                    }
                }

                // Reached for option 1 or 2 with no card or a card of another type; the card,
                // possibly null, is sent as it is.
                processPayment(timestamp, paymentCard, null, null);
                return;
            }
            default: {
                if (address == null) {
                    Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRANSITION_TO_CHECKOUT);
                    Analytics.trackPlainEvent(Analytics.AnalyticsEventType.TRANSITION_TO_CHECKOUT);
                    getView().showCardList();
                } else {
                    getView().showDeliveryPicker();
                }
            }
        }
    }

    /**
     * Each caller sets at most one of card, androidPayToken and samsungPayToken. That value goes
     * into one PaymentBody with the cart timestamp and the device id. A new call cancels a payment
     * still running. On success the returned string is shown and the stored payment method
     * cleared; errors go through handleResponseError.
     */
    private void processPayment(long timestamp, CreditCard card, String androidPayToken, String samsungPayToken) {
        Analytics.trackPlainEvent(Analytics.AnalyticsEventType.ACTION_PAY);
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.ACTION_PAY);

        checkAttached();

        getView().showProgressDialog();
        SubscriptionUtils.unsubscribeIfActive(paymentSubscription);

        PaymentBody paymentBody = new PaymentBody.PaymentBodyBuilder()
                .setTimestamp(timestamp)
                .setCreditCard(card)
                .setAndroidId(minimumAmountChecker.getDeviceId())
                .setAndroidPaymentToken(androidPayToken)
                .setSamsungPaymentToken(samsungPayToken)
                .build();

        paymentSubscription = donationInteractor
                .getPaymentLink3(paymentBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        checkAttached();
                        getView().hideProgressDialog();
                        handleResponseError(ApiErrorParser.parseError(e));
                    }

                    @Override
                    public void onNext(String response) {
                        checkAttached();

                        getView().hideProgressDialog();
                        getView().showWarningMessage(response);
                        donationInteractor.clearPaymentMethod();
                    }
                });
    }

    /**
     * Without selected items the order summary is shown; with a delivery already chosen the
     * payment screen opens. Otherwise a refresh request with null params is queued right behind
     * any in-flight head. Everything after it is reported and dropped, so the refresh is the only
     * request left after the one in flight; its null id hides the progress dialog when done.
     */
    public void onOrderRequested(boolean deliverySelected, boolean itemsSelected) {
        checkAttached();
        if (!itemsSelected) {
            getView().showOrderSummary();
        } else {
            if (deliverySelected) {
                getView().showPaymentScreen();
            } else {
                getView().showProgressDialog();
                if (requestQueue.isEmpty()) {
                    requestQueue.add(new CartRequest(null, null));
                } else {
                    requestQueue.add(1, new CartRequest(null, null));

                    //drop every request queued after this one
                    while (2 < requestQueue.size()) {
                        CartRequest request = requestQueue.get(2);
                        handleRequestResult(request.getRequest(), request.getRequestId());
                        requestQueue.remove(2);
                    }
                }
                sendRequests();
            }
        }
    }

    /**
     * Codes 101, 104 and 105 go to showOrderButton, with the flag true only for 105. Code 102 goes
     * to showDeliveryMessage with the server text, and any other code shows the text as a plain
     * error.
     */
    private void handleResponseError(ApiResponse error) {
        switch (error.getCode()) {
            case 105:
            case 104:
            case 101: {
                boolean selected = error.getCode() == 105;
                getView().showOrderButton(selected, error.getError());
                break;
            }
            case 102: {
                getView().showDeliveryMessage(error.getError());
                break;
            }
            default: {
                getView().showTextError(error.getError());
            }
        }
    }

    /**
     * Ids of shops whose products are all selected; a shop with an empty product list counts as
     * fully selected.
     */
    private Set<String> selectedShopIds(List<ShopWithProducts> shops) {
        Set<String> shopIds = new HashSet<>();
        for (ShopWithProducts shopWithProducts : shops) {
            boolean allSelected = true;
            for (CartProduct cartProduct : shopWithProducts.getProducts()) {
                if (!cartProduct.getSelected()) {
                    allSelected = false;
                    break;
                }
            }
            if (allSelected) {
                shopIds.add(shopWithProducts.getShop().getId());
            }
        }

        return shopIds;
    }

    /**
     * Reports a finished or dropped request. Without a request id, or for the null-params refresh,
     * only the progress dialog is hidden. Otherwise the operation picks the view call, each given
     * the id: select or unselect go to showOrderError, changeDelivery to showPromoMessage,
     * changeDonation to showDeliveryError, and anything else, such as inc, dec or set, to
     * showTimeError.
     */
    private void handleRequestResult(ChangeCartParams request, String requestId) {
        if (TextUtils.isEmpty(requestId) || request == null) {
            getView().hideProgressDialog();
        } else {
            if (request.getOperation().equals("select") || request.getOperation().equals("unselect")) {
                getView().showOrderError(requestId);
            } else if (request.getOperation().equals("changeDelivery")) {
                getView().showPromoMessage(requestId);
            } else if (request.getOperation().equals("changeDonation")) {
                getView().showDeliveryError(requestId);
            } else {
                getView().showTimeError(requestId);
            }
        }
    }

    public void onShopSelected(Shop shop) {
        getView().showAddress(shop);
    }

    public void openDeliveryInfo(CartItem item) {
        DeliveryInfo.Builder builder = new DeliveryInfo.Builder();
        builder.setOptions(item.getGroups());
        builder.setCarrier(item.getSelectedDeliveryVariantId());
        builder.setNote(item.getWarehouseId());
        builder.setEstimate(item.getCartItemId());
        getView().showDeliveryOption(builder.build());
    }

    public void onAddressChanged(Address address) {
        getView().showDeliverySelection();
    }

    /**
     * Queues one changeDonation per organization that has donations, using its first available
     * donation. Nothing is queued when the response is null or the card type is in
     * AppConstants.skippedCodes. The card rides along as payload and is shown once the last of
     * these requests finishes.
     */
    public void selectCharityDonations(CreditCard card, CharityOrganizations response, boolean forceUpdate) {
        boolean anyMissed = false;
        // The card is dereferenced only when a response is present, so a null card works only with
        // a null response.
        if (response != null && !AppConstants.skippedCodes.contains(card.getType())) {
            for (CharityOrganization organization : response.getOrganizations()) {
                if (!organization.getAvailableDonations().isEmpty()) {
                    String randomDonation = organization.getAvailableDonations().get(0).getId();

                    //don't make requests if forceUpdate is true and donation id equals to selected id
                    if (forceUpdate && randomDonation.equals(organization.getSelectedDonationId())) {
                        continue;
                    }

                    ChangeCartParams changeCartParams = new ChangeCartParams();
                    changeCartParams.setOperation("changeDonation");
                    changeCartParams.setCharityOrganizationId(organization.getId());
                    changeCartParams.setCharityDonationId(randomDonation);
                    CartRequest request = new CartRequest(changeCartParams, null);
                    request.setPayload(card);
                    requestQueue.add(request);
                    anyMissed = true;
                }
            }
        }

        // sendRequests runs only when something was queued, since its first step reads the queue
        // head; with nothing queued the card is shown at once.
        if (anyMissed) {
            getView().showProgressDialog();
            sendRequests();
        } else {
            getView().showCard(card);
        }
    }

    public void onCardSelected(CreditCard card) {
        getView().showCard(card);
    }

    /**
     * Shows the intent when the DeepLinkRouter resolves the link; an unresolved link goes back to
     * the listener's onConfirm.
     */
    public void onPromoResult(String link, UrlProcessListener listener) {
        IntentWrapper wrapper = shopProvider.resolveRoute(link);
        if (wrapper != null) {
            getView().showCartAction(wrapper);
        } else {
            listener.onConfirm();
        }
    }

    /**
     * One queued call. A null request means the product refresh from onOrderRequested. A null
     * requestId means no per-item report, so only the progress dialog is hidden. payload carries
     * the card for batched donation changes.
     */
    private static class CartRequest {
        private ChangeCartParams request;
        private String requestId;
        private Object payload;

        public CartRequest(ChangeCartParams request, String requestId) {
            this.request = request;
            this.requestId = requestId;
        }

        public Object getPayload() { return payload; }

        public ChangeCartParams getRequest() { return request; }

        public String getRequestId() { return requestId; }

        public void setPayload(Object payload) { this.payload = payload; }
    }

    /**
     * Signals an empty queue so the worker chain ends through onError and a later sendRequests can
     * start a new one.
     */
    private static class EmptyQueueException extends Exception {

    }
}
