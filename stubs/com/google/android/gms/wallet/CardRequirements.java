// Stand-in for com.google.android.gms.wallet.CardRequirements (play-services-wallet, not served by
// any registry): the card networks a Google Pay payment accepts.
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Builds even when no networks were added, which the library's builder rejects.
 */
public final class CardRequirements {

    private final List<Integer> allowedCardNetworks;

    private CardRequirements(List<Integer> allowedCardNetworks) {
        this.allowedCardNetworks = allowedCardNetworks;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final List<Integer> allowedCardNetworks = new ArrayList<>();

        private Builder() {
        }

        public Builder addAllowedCardNetworks(Collection<Integer> networks) {
            allowedCardNetworks.addAll(networks);
            return this;
        }

        public CardRequirements build() {
            return new CardRequirements(new ArrayList<>(allowedCardNetworks));
        }
    }
}
