package store.panda.client.presentation.screens.profile;

import dagger.MembersInjector;

import store.panda.client.presentation.util.AnalyticsTracker;

/**
 * Static setters for field injection. The AnalyticsTracker goes into the field named
 * nameFormatter.
 */
public final class ProfileFragmentInjector implements MembersInjector<ProfileFragment> {
  public static void injectPresenter(ProfileFragment instance, ProfilePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectHelper(ProfileFragment instance, AnalyticsTracker helper) {
    instance.nameFormatter = helper;
  }
}
