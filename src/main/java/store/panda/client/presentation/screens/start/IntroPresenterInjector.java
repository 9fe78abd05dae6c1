package store.panda.client.presentation.screens.start;

import d.b_2;

public final class IntroPresenterInjector
    implements b_2<DifferentStartActivity> {

  /**
   * Plain field assignment on the activity with no checks.
   */
  public static void injectIntroPresenter(
      DifferentStartActivity instance, IntroPresenter introPresenter) {
    instance.introPresenter = introPresenter;
  }
}
