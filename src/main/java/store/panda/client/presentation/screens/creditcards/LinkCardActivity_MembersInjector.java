/*
 * Gives a LinkCardActivity its presenter from a Dagger provider when injectMembers runs; the
 * static injectPresenter sets the field from an instance the caller supplies.
 */
package store.panda.client.presentation.screens.creditcards;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LinkCardActivity_MembersInjector implements MembersInjector<LinkCardActivity> {
  private final Provider<LinkCardPresenter> presenterProvider;

  public LinkCardActivity_MembersInjector(Provider<LinkCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LinkCardActivity instance) {
    // The provider is asked for a value on every injection call.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LinkCardActivity instance, LinkCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
