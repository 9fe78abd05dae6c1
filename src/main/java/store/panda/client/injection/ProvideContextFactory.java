/*
 * Supplies the Context from ActivityModule.getContext(). The static provideContext does the work,
 * and get() only passes in the stored module.
 */
package store.panda.client.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ProvideContextFactory(ActivityModule module) {
    this.module = module;
  }

  public static ProvideContextFactory create(ActivityModule module) {
    return new ProvideContextFactory(module);
  }

  @Override public Context get() {
    return provideContext(module);
  }

  /**
   * If the module returns a null Context, this throws a NullPointerException instead of injecting
   * it.
   */
  public static Context provideContext(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
