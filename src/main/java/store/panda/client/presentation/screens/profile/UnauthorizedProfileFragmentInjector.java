package store.panda.client.presentation.screens.profile;

import dagger.MembersInjector;

/**
 * Assigns the presenter straight into the fragment's package-visible field.
 */
public final class UnauthorizedProfileFragmentInjector implements MembersInjector<UnauthorizedProfileFragment> {
  public static void injectPresenter(UnauthorizedProfileFragment instance,
      UnauthorisedProfilePresenter presenter) {
    instance.presenter = presenter;
  }
}
