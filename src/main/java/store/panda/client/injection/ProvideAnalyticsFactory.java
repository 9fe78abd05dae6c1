/*
 * Obtains a b_2 by calling createRouter() on the stored ActivityModule each time get() runs, and
 * keeps nothing between calls.
 */
package store.panda.client.injection;

import c.j.a.b_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAnalyticsFactory implements Factory<b_2> {
  private final ActivityModule module;

  public ProvideAnalyticsFactory(ActivityModule module) {
    this.module = module;
  }

  public static ProvideAnalyticsFactory create(ActivityModule module) {
    return new ProvideAnalyticsFactory(module);
  }

  @Override
  public b_2 get() {
    return provideAnalytics(module);
  }

  /**
   * If createRouter() returns null, Preconditions.checkNotNull throws a NullPointerException with
   * the message shown.
   */
  public static b_2 provideAnalytics(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.createRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
