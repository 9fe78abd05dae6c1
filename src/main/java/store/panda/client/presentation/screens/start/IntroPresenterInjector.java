package store.panda.client.presentation.screens.start;

import dagger.MembersInjector;

public final class IntroPresenterInjector
    implements MembersInjector<DifferentStartActivity> {

  /**
   * Plain field assignment on the activity with no checks.
   */
  public static void injectIntroPresenter(
      DifferentStartActivity instance, IntroPresenter introPresenter) {
    instance.introPresenter = introPresenter;
  }
}
