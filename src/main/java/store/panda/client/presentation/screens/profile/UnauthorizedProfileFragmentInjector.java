/*
 * Fills an UnauthorizedProfileFragment's presenter field from a provider. The static
 * injectPresenter can also be called on its own.
 */
package store.panda.client.presentation.screens.profile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UnauthorizedProfileFragmentInjector implements MembersInjector<UnauthorizedProfileFragment> {
  private final Provider<UnauthorisedProfilePresenter> presenterProvider;

  public UnauthorizedProfileFragmentInjector(Provider<UnauthorisedProfilePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UnauthorizedProfileFragment instance) {
    // Each call takes a new value from the provider and assigns it to the fragment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UnauthorizedProfileFragment instance,
      UnauthorisedProfilePresenter presenter) {
    instance.presenter = presenter;
  }
}
