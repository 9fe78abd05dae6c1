/*
 * Fills WebActivity's webPresenter field for Dagger: injectMembers takes a presenter from the
 * provider on each call and assigns it through the static helper, which needs the field to be
 * non-private.
 */
package store.panda.client.presentation.screens.web;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
  private final Provider<WebPresenter> webPresenterProvider;

  public WebActivity_MembersInjector(Provider<WebPresenter> webPresenterProvider) {
    this.webPresenterProvider = webPresenterProvider;
  }

  @Override
  public void injectMembers(WebActivity instance) {
    injectWebPresenter(instance, webPresenterProvider.get());
  }

  public static void injectWebPresenter(WebActivity instance, WebPresenter webPresenter) {
    instance.webPresenter = webPresenter;
  }
}
