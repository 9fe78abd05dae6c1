package store.panda.client.presentation.screens.creditcards;

import dagger.MembersInjector;

/**
 * Assigns the field directly, so LinkCardActivity.presenter must not be private.
 */
public final class LinkCardActivity_MembersInjector implements MembersInjector<LinkCardActivity> {
  public static void injectPresenter(LinkCardActivity instance, LinkCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
