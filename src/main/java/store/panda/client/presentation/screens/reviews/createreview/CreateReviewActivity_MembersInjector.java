package store.panda.client.presentation.screens.reviews.createreview;

import dagger.MembersInjector;

/**
 * Writes injected dependencies straight into the activity's fields, so those fields must not be
 * private.
 */
public final class CreateReviewActivity_MembersInjector implements MembersInjector<CreateReviewActivity> {

    public static void injectCreateReviewPresenter(CreateReviewActivity instance, CreateReviewPresenter createReviewPresenter) {
        instance.createReviewPresenter = createReviewPresenter;
    }

    public static void injectRxPermissions(CreateReviewActivity instance, c.j.a.b_2 rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }
}
