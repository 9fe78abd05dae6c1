/*
 * Response body with a credit card list. The list starts empty, so a missing key gives an empty
 * list rather than null.
 */
package store.panda.client.data.remote.misc;

import java.util.ArrayList;
import java.util.List;

import store.panda.client.data.model.CreditCard;

public class CreditCardsResponse {
    private List<CreditCard> creditCards = new ArrayList<>();

    public List<CreditCard> getCreditCards() {
        return creditCards;
    }
}
