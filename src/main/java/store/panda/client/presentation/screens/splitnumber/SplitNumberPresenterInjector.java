package store.panda.client.presentation.screens.splitnumber;

import dagger.MembersInjector;

public final class SplitNumberPresenterInjector
    implements MembersInjector<SplitNumberActivity> {

  /**
   * Plain field assignment with no checks. The presenter is stored exactly as given.
   */
  public static void injectPresenter(SplitNumberActivity instance, SplitNumberPresenter presenter) {
    instance.presenter = presenter;
  }
}
