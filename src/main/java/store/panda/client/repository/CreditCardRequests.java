/*
 * Wraps the credit-card endpoints of PandaApi, each method reducing the response envelope to the
 * card list or payment link that callers need.
 */
package store.panda.client.repository;

import java.util.List;

import rx.Observable;

import store.panda.client.data.model.CreditCard;
import store.panda.client.data.remote.PandaApi;
import store.panda.client.data.remote.body.IdListRequestBody;

public class CreditCardRequests {

    private final PandaApi api;

    public CreditCardRequests(PandaApi api) {
        this.api = api;
    }

    public Observable<List<CreditCard>> getCreditCards2(){
        return api.getCreditCards().map(creditCardsResponse -> creditCardsResponse.getData().getCreditCards());
    }

    public Observable<String> getPaymentLink2(){
        // Calls addCreditCard and emits only the payment link from the reply.
        return api.addCreditCard().map(paymentLinkResponse -> paymentLinkResponse.getData().getPaymentLink());
    }

    public Observable<List<CreditCard>> getCreditCardsByQuery(IdListRequestBody params){
        // Sends the id list to deleteCreditCard and emits the card list carried in its reply.
        return api.deleteCreditCard(params).map(creditCardsResponse -> creditCardsResponse.getData().getCreditCards());
    }
}
