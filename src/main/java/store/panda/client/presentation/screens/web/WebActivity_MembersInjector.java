package store.panda.client.presentation.screens.web;

import dagger.MembersInjector;

public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
  /**
   * This writes the field directly, so webPresenter must stay at least package-visible.
   */
  public static void injectWebPresenter(WebActivity instance, WebPresenter webPresenter) {
    instance.webPresenter = webPresenter;
  }
}
