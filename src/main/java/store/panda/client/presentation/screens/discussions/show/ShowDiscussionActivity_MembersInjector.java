/*
 * Dagger member injection for ShowDiscussionActivity: injectMembers takes a presenter from the
 * provider and assigns it straight to the activity's package-private field.
 */
package store.panda.client.presentation.screens.discussions.show;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowDiscussionActivity_MembersInjector implements MembersInjector<ShowDiscussionActivity> {
  private final Provider<ShowDiscussionPresenter> presenterProvider;

  public ShowDiscussionActivity_MembersInjector(Provider<ShowDiscussionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShowDiscussionActivity> create(Provider<ShowDiscussionPresenter> presenterProvider) {
    return new ShowDiscussionActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShowDiscussionActivity instance) {
    // Each call asks the provider again; whether that yields a new presenter depends on how the
    // provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so it must stay non-private.
   */
  public static void injectPresenter(ShowDiscussionActivity instance, ShowDiscussionPresenter presenter) {
    instance.presenter = presenter;
  }
}
