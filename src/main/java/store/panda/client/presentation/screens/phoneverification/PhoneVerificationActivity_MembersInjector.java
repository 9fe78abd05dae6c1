package store.panda.client.presentation.screens.phoneverification;

import dagger.MembersInjector;

public final class PhoneVerificationActivity_MembersInjector
    implements MembersInjector<PhoneVerificationActivity> {
  /**
   * Assigns the field directly, so verificationPresenter in the activity must stay non-private.
   */
  public static void injectVerificationPresenter(PhoneVerificationActivity instance,
      PhoneVerificationPresenter verificationPresenter) {
    instance.verificationPresenter = verificationPresenter;
  }
}
