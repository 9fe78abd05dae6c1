/*
 * Sets the presenter field of a PromoActivity from a Dagger provider. injectMembers takes a value
 * from the provider, and the static setter writes it directly, so a caller can also inject a ready
 * presenter.
 */
package store.panda.client.presentation.screens.bonuses.promo;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PromoActivity_MembersInjector implements MembersInjector<PromoActivity> {
    private final Provider<PromoPresenter> promoPresenterProvider;

    public PromoActivity_MembersInjector(Provider<PromoPresenter> promoPresenterProvider) {
        this.promoPresenterProvider = promoPresenterProvider;
    }

    @Override
    public void injectMembers(PromoActivity instance) {
        injectPromoPresenter(instance, promoPresenterProvider.get());
    }

    public static void injectPromoPresenter(PromoActivity instance, PromoPresenter promoPresenter) {
        instance.promoPresenter = promoPresenter;
    }
}
