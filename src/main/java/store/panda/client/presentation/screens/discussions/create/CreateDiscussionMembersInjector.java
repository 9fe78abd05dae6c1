package store.panda.client.presentation.screens.discussions.create;

import d.b_2;

/**
 * Assigns fields directly, so presenter and rxPermissions must not be private.
 */
public final class CreateDiscussionMembersInjector implements b_2<CreateDiscussionActivity> {
  public static void injectPresenter(CreateDiscussionActivity instance, CreateDiscussionPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRxPermissions(CreateDiscussionActivity instance, c.j.a.b_2 rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

}
