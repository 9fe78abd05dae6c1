/*
 * Sets the presenter field of AchievementsActivity from a Dagger provider. The activity reaches
 * this through activityComponent().inject.
 */
package store.panda.client.presentation.screens.achievements;

import dagger.MembersInjector;

public final class AchievementsActivityMembersInjector implements MembersInjector<AchievementsActivity> {
    private final javax.inject.Provider<AchievementsPresenter> presenterProvider;

    public AchievementsActivityMembersInjector(javax.inject.Provider<AchievementsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(AchievementsActivity instance) {
        // Takes a fresh instance from the provider on each injection. Whether it is shared depends
        // on the provider's scope.
        injectPresenter(instance, presenterProvider.get());
    }

  public static void injectPresenter(AchievementsActivity instance, AchievementsPresenter presenter) {
    instance.presenter = presenter;
  }
}
