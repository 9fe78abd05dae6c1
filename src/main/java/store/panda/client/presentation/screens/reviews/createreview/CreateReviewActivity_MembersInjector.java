/*
 * Fills the presenter and rxPermissions fields of a CreateReviewActivity from two Dagger
 * providers. injectMembers asks each provider for a value on every call, presenter first, and
 * passes it to the matching static setter. The setters can also be called on their own to set a
 * single field.
 */
package store.panda.client.presentation.screens.reviews.createreview;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CreateReviewActivity_MembersInjector implements MembersInjector<CreateReviewActivity> {
  private final Provider<CreateReviewPresenter> createReviewPresenterProvider;

  private final Provider<c.j.a.b_2> rxPermissionsProvider;

  public CreateReviewActivity_MembersInjector(Provider<CreateReviewPresenter> createReviewPresenterProvider,
      Provider<c.j.a.b_2> rxPermissionsProvider) {
    this.createReviewPresenterProvider = createReviewPresenterProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  @Override
  public void injectMembers(CreateReviewActivity instance) {
    // Each get() returns whatever the provider's binding supplies at that moment, and the activity
    // keeps exactly that instance.
    injectCreateReviewPresenter(instance, createReviewPresenterProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
  }


    public static void injectCreateReviewPresenter(CreateReviewActivity instance, CreateReviewPresenter createReviewPresenter) {
        instance.createReviewPresenter = createReviewPresenter;
    }

    public static void injectRxPermissions(CreateReviewActivity instance, c.j.a.b_2 rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }
}
