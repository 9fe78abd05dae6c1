package store.panda.client.presentation.util.diagnostic;

import d.b_2;

public final class DiagnosticActivityInjector implements b_2<DiagnosticActivity> {
  /**
   * Writes the presenter straight into the activity's field, with no null check.
   */
  public static void injectPresenter(DiagnosticActivity instance, DiagnosticPresenter presenter) {
    instance.presenter = presenter;
  }
}
