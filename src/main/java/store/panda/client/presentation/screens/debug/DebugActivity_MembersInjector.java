package store.panda.client.presentation.screens.debug;

import d.b_2;

/**
 * Assigns the field directly, so DebugActivity.presenter must not be private.
 */
public final class DebugActivity_MembersInjector implements b_2<DebugActivity> {
  public static void injectPresenter(DebugActivity instance, DebugPresenter presenter) {
    instance.presenter = presenter;
  }
}
