package store.panda.client.presentation.screens.debug;

import dagger.MembersInjector;

/**
 * Assigns the field directly, so DebugActivity.presenter must not be private.
 */
public final class DebugActivity_MembersInjector implements MembersInjector<DebugActivity> {
  public static void injectPresenter(DebugActivity instance, DebugPresenter presenter) {
    instance.presenter = presenter;
  }
}
