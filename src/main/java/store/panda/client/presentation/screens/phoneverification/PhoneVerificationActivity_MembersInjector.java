/*
 * Fills the activity's verificationPresenter field from a provider. injectMembers asks the
 * provider for a presenter on each call and passes it to injectVerificationPresenter, which can
 * also be called directly with any presenter.
 */
package store.panda.client.presentation.screens.phoneverification;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PhoneVerificationActivity_MembersInjector
    implements MembersInjector<PhoneVerificationActivity> {
  private final Provider<PhoneVerificationPresenter> verificationPresenterProvider;

  public PhoneVerificationActivity_MembersInjector(Provider<PhoneVerificationPresenter> verificationPresenterProvider) {
    this.verificationPresenterProvider = verificationPresenterProvider;
  }

  @Override
  public void injectMembers(PhoneVerificationActivity instance) {
    injectVerificationPresenter(instance, verificationPresenterProvider.get());
  }

  public static void injectVerificationPresenter(PhoneVerificationActivity instance,
      PhoneVerificationPresenter verificationPresenter) {
    instance.verificationPresenter = verificationPresenter;
  }
}
