package store.panda.client.presentation.screens.creditcards;

import dagger.MembersInjector;

/**
 * Sets the presenter and adapter fields directly, so those fields must stay non-private.
 */
public final class CreditCardsListActivity_MembersInjector implements MembersInjector<CreditCardsListActivity> {
  public static void injectPresenter(CreditCardsListActivity instance,
      CreditCardsListPresenter creditCardsListPresenter) {
    instance.creditCardsListPresenter = creditCardsListPresenter;
  }

  public static void injectAdapter(CreditCardsListActivity instance,
      CreditCardsAdapter creditCardsAdapter) {
    instance.creditCardsAdapter = creditCardsAdapter;
  }
}
