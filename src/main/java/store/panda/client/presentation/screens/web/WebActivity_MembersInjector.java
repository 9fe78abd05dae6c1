package store.panda.client.presentation.screens.web;

import d.b_2;

public final class WebActivity_MembersInjector implements b_2<WebActivity> {
  /**
   * This writes the field directly, so webPresenter must stay at least package-visible.
   */
  public static void injectWebPresenter(WebActivity instance, WebPresenter webPresenter) {
    instance.webPresenter = webPresenter;
  }
}
