/*
 * Creates an order through PandaApi and emits its payment link. It also keeps a saved PaymentToken
 * in PreferencesStorage, and its get, set and clear methods go straight to the preferences.
 */
package store.panda.client.repository;

import rx.Observable;

import store.panda.client.data.remote.PandaApi;
import store.panda.client.data.remote.body.PaymentBody;
import store.panda.client.googlepay.PaymentToken;
import store.panda.client.local.PreferencesStorage;

public class PaymentRequests {

    private final PandaApi api;
    private final PreferencesStorage settings;

    public PaymentRequests(PandaApi api, PreferencesStorage settings) {
        this.api = api;
        this.settings = settings;
    }

    public Observable<String> getPaymentLink3(PaymentBody params) {
        // Only the payment link is kept from the createOrder reply.
        return api.createOrder(params).map(response -> response.getData().getPaymentLink());
    }

    public PaymentToken getPaymentMethod() {
        return settings.getPaymentToken();
    }

    public void setPaymentMethod(PaymentToken token) {
        settings.setPaymentToken(token);
    }

    public void clearPaymentMethod(){
        settings.clearPaymentToken();
    }
}
