/*
 * Dagger members injector for DifferentStartActivity. injectMembers gets an IntroPresenter from
 * the provider and passes it to the static injectIntroPresenter, which assigns the introPresenter
 * field. The activity must be injected before it calls attachView on that field.
 */
package store.panda.client.presentation.screens.start;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class IntroPresenterInjector
    implements MembersInjector<DifferentStartActivity> {
  private final Provider<IntroPresenter> introPresenterProvider;

  public IntroPresenterInjector(Provider<IntroPresenter> introPresenterProvider) {
    this.introPresenterProvider = introPresenterProvider;
  }

  @Override
  public void injectMembers(DifferentStartActivity instance) {
    injectIntroPresenter(instance, introPresenterProvider.get());
  }


  public static void injectIntroPresenter(
      DifferentStartActivity instance, IntroPresenter introPresenter) {
    instance.introPresenter = introPresenter;
  }
}
