package store.panda.client.presentation.screens.bonuses.promo;

import dagger.MembersInjector;

/**
 * Writes the field directly, so promoPresenter must stay non-private.
 */
public final class PromoActivity_MembersInjector implements MembersInjector<PromoActivity> {
    public static void injectPromoPresenter(PromoActivity instance, PromoPresenter promoPresenter) {
        instance.promoPresenter = promoPresenter;
    }
}
