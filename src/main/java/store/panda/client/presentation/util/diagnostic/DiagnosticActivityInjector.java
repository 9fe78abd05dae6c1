/*
 * Fills the presenter field of a DiagnosticActivity for Dagger: injectMembers asks the stored
 * provider for a presenter and hands it to the static injectPresenter, which only assigns the
 * field.
 */
package store.panda.client.presentation.util.diagnostic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiagnosticActivityInjector implements MembersInjector<DiagnosticActivity> {
  private final Provider<DiagnosticPresenter> presenterProvider;

  public DiagnosticActivityInjector(Provider<DiagnosticPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DiagnosticActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DiagnosticActivity instance, DiagnosticPresenter presenter) {
    instance.presenter = presenter;
  }
}
