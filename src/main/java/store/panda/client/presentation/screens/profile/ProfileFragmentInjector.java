/*
 * Fills a ProfileFragment's package-visible fields from two providers. injectMembers pulls one
 * value from each provider and passes it to a static setter; the setters can also be called one
 * field at a time.
 */
package store.panda.client.presentation.screens.profile;

import javax.inject.Provider;

import dagger.MembersInjector;

import store.panda.client.presentation.util.AnalyticsTracker;

public final class ProfileFragmentInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfilePresenter> presenterProvider;
  private final Provider<AnalyticsTracker> helperProvider;

  public ProfileFragmentInjector(Provider<ProfilePresenter> presenterProvider, Provider<AnalyticsTracker> helperProvider) {
    this.presenterProvider = presenterProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  public static void injectPresenter(ProfileFragment instance, ProfilePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectHelper(ProfileFragment instance, AnalyticsTracker helper) {
    // The tracker from helperProvider is stored in the fragment field named nameFormatter.
    instance.nameFormatter = helper;
  }
}
