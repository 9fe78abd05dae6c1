package store.panda.client.repository;

import android.content.Context;

import d.c.e_2;

import f.a.a_2;

/**
 * Supplies a ShortcutReporter built from the context source.
 */
public final class ShortcutReporterProvider implements e_2<ShortcutReporter> {
  private final a_2<Context> contextProvider;

  public ShortcutReporterProvider(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call reads the context and makes a new reporter. Nothing is shared.
   */
  @Override
  public ShortcutReporter get() {
    return newInstance(contextProvider.get());
  }

  public static ShortcutReporterProvider create(a_2<Context> contextProvider) {
    return new ShortcutReporterProvider(contextProvider);
  }

  public static ShortcutReporter newInstance(Context context) {
    return new ShortcutReporter(context);
  }
}
