package store.panda.client.presentation.screens.creditcards;

import d.b_2;

/**
 * Sets the presenter and adapter fields directly, so those fields must stay non-private.
 */
public final class CreditCardsListActivity_MembersInjector implements b_2<CreditCardsListActivity> {
  public static void injectPresenter(CreditCardsListActivity instance,
      CreditCardsListPresenter creditCardsListPresenter) {
    instance.creditCardsListPresenter = creditCardsListPresenter;
  }

  public static void injectAdapter(CreditCardsListActivity instance,
      CreditCardsAdapter creditCardsAdapter) {
    instance.creditCardsAdapter = creditCardsAdapter;
  }
}
