package store.panda.client.presentation.screens.bonuses.promo;

import d.b_2;

/**
 * Writes the field directly, so promoPresenter must stay non-private.
 */
public final class PromoActivity_MembersInjector implements b_2<PromoActivity> {
    public static void injectPromoPresenter(PromoActivity instance, PromoPresenter promoPresenter) {
        instance.promoPresenter = promoPresenter;
    }
}
