/*
 * Dagger members injector that fills SplitNumberActivity's presenter field. injectMembers takes a
 * value from the provider on each call and hands it to the static injectPresenter, which only
 * assigns the field.
 */
package store.panda.client.presentation.screens.splitnumber;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SplitNumberPresenterInjector
    implements MembersInjector<SplitNumberActivity> {
  private final Provider<SplitNumberPresenter> presenterProvider;

  public SplitNumberPresenterInjector(Provider<SplitNumberPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SplitNumberActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }


  public static void injectPresenter(SplitNumberActivity instance, SplitNumberPresenter presenter) {
    instance.presenter = presenter;
  }
}
