package store.panda.client.presentation.screens.achievements;

import d.b_2;

public final class AchievementsActivityMembersInjector implements b_2<AchievementsActivity> {
  /**
   * The field is set directly, so presenter must not be private.
   */
  public static void injectPresenter(AchievementsActivity instance, AchievementsPresenter presenter) {
    instance.presenter = presenter;
  }
}
