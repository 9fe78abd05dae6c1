package store.panda.client.repository;

import java.util.List;

import n.d_2;

import store.panda.client.data.model.CreditCard;
import store.panda.client.data.remote.PandaApi;
import store.panda.client.data.remote.body.IdListRequestBody;

public class CreditCardRequests {

    private final PandaApi api;

    public CreditCardRequests(PandaApi api) {
        this.api = api;
    }

    /**
     * Returns only the card list from the reply.
     */
    public d_2<List<CreditCard>> getCreditCards2(){
        return api.getCreditCards().e(creditCardsResponse -> creditCardsResponse.getData().getCreditCards());
    }

    /**
     * The add-card call yields a payment link, not a card.
     */
    public d_2<String> getPaymentLink2(){
        return api.addCreditCard().e(paymentLinkResponse -> paymentLinkResponse.getData().getPaymentLink());
    }

    /**
     * Posts the ids to the delete endpoint and returns the card list from its reply.
     */
    public d_2<List<CreditCard>> getCreditCardsByQuery(IdListRequestBody params){
        return api.deleteCreditCard(params).e(creditCardsResponse -> creditCardsResponse.getData().getCreditCards());
    }
}
