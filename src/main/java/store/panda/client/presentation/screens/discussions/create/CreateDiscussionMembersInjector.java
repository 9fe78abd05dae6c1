/*
 * Dagger members injector that fills CreateDiscussionActivity's presenter and rxPermissions fields
 * from providers. injectMembers takes one instance from each provider per call, the presenter
 * first. The static setters write those fields directly, which requires them to be non-private.
 */
package store.panda.client.presentation.screens.discussions.create;

import dagger.MembersInjector;

public final class CreateDiscussionMembersInjector implements MembersInjector<CreateDiscussionActivity> {
    private final javax.inject.Provider<CreateDiscussionPresenter> presenterProvider;

    private final javax.inject.Provider<c.j.a.b_2> rxPermissionsProvider;

    public CreateDiscussionMembersInjector(javax.inject.Provider<CreateDiscussionPresenter> presenterProvider, javax.inject.Provider<c.j.a.b_2> rxPermissionsProvider) {
        this.presenterProvider = presenterProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
    }

    @Override
    public void injectMembers(CreateDiscussionActivity instance) {
        // Each call does a fresh get(); whether that returns a new object depends on the
        // provider's scope.
        injectPresenter(instance, presenterProvider.get());
        injectRxPermissions(instance, rxPermissionsProvider.get());
    }

  public static void injectPresenter(CreateDiscussionActivity instance, CreateDiscussionPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRxPermissions(CreateDiscussionActivity instance, c.j.a.b_2 rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

}
