/*
 * Dependency factory that creates a new AchievementTracker on every get() call; the factory itself
 * is one shared instance, created on the first getInstance call through the holder class.
 */
package store.panda.client.presentation.delegates.notification;

public final class AchievementTrackerFactory implements dagger.internal.Factory<AchievementTracker> {
  @Override
  public AchievementTracker get() {
    return newInstance();
  }

  private static final class SingletonHolder {
    private static final AchievementTrackerFactory INSTANCE = new AchievementTrackerFactory();
  }

  public static AchievementTrackerFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static AchievementTracker newInstance() {
    return new AchievementTracker();
  }
}
