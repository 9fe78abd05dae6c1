package store.panda.client.presentation.screens.splitnumber;

import d.b_2;

public final class SplitNumberPresenterInjector
    implements b_2<SplitNumberActivity> {

  /**
   * Plain field assignment with no checks. The presenter is stored exactly as given.
   */
  public static void injectPresenter(SplitNumberActivity instance, SplitNumberPresenter presenter) {
    instance.presenter = presenter;
  }
}
