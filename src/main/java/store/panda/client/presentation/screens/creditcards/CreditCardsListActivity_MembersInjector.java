/*
 * Fills the presenter and adapter fields of a CreditCardsListActivity from two Dagger providers.
 * The static helpers let a caller set either field from an instance it already holds.
 */
package store.panda.client.presentation.screens.creditcards;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CreditCardsListActivity_MembersInjector implements MembersInjector<CreditCardsListActivity> {
  private final Provider<CreditCardsListPresenter> presenterProvider;
  private final Provider<CreditCardsAdapter> adapterProvider;

  public CreditCardsListActivity_MembersInjector(Provider<CreditCardsListPresenter> presenterProvider, Provider<CreditCardsAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(CreditCardsListActivity instance) {
    // Each injection asks both providers for a value, so whether the activity gets a shared or a
    // fresh instance depends on how the providers are scoped.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(CreditCardsListActivity instance,
      CreditCardsListPresenter creditCardsListPresenter) {
    instance.creditCardsListPresenter = creditCardsListPresenter;
  }

  public static void injectAdapter(CreditCardsListActivity instance,
      CreditCardsAdapter creditCardsAdapter) {
    instance.creditCardsAdapter = creditCardsAdapter;
  }
}
