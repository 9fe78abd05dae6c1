/*
 * Dagger factory that resolves a Context on each get() and builds a new ShortcutReporter from it,
 * so each instance looks up ShortcutManager again in its constructor.
 */
package store.panda.client.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShortcutReporterProvider implements Factory<ShortcutReporter> {
  private final Provider<Context> contextProvider;

  public ShortcutReporterProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShortcutReporter get() {
    return newInstance(contextProvider.get());
  }

  public static ShortcutReporterProvider create(Provider<Context> contextProvider) {
    return new ShortcutReporterProvider(contextProvider);
  }

  public static ShortcutReporter newInstance(Context context) {
    return new ShortcutReporter(context);
  }
}
