package store.panda.client.presentation.screens.creditcards;

import d.b_2;

/**
 * Assigns the field directly, so LinkCardActivity.presenter must not be private.
 */
public final class LinkCardActivity_MembersInjector implements b_2<LinkCardActivity> {
  public static void injectPresenter(LinkCardActivity instance, LinkCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
