/*
 * Copies one value from each of two providers into fields of a ProfileEditActivity: the presenter
 * first, then the rxPermissions value. Each call to injectMembers takes a fresh get() from both
 * providers. The static inject methods let a caller set either field on its own. Because the
 * fields are assigned directly, without setters, they must stay visible to this package.
 */
package store.panda.client.presentation.screens.profile.profileedit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileEditActivityMembersInjector implements MembersInjector<ProfileEditActivity> {
    private final Provider<ProfileEditPresenter> profileEditPresenterProvider;

    private final Provider<c.j.a.b_2> rxPermissionsProvider;

    public ProfileEditActivityMembersInjector(Provider<ProfileEditPresenter> profileEditPresenterProvider,
            Provider<c.j.a.b_2> rxPermissionsProvider) {
        this.profileEditPresenterProvider = profileEditPresenterProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
    }

    @Override
    public void injectMembers(ProfileEditActivity instance) {
        injectProfileEditPresenter(instance, profileEditPresenterProvider.get());
        injectRxPermissions(instance, rxPermissionsProvider.get());
    }

    public static void injectProfileEditPresenter(ProfileEditActivity instance, ProfileEditPresenter profileEditPresenter) {
        instance.profileEditPresenter = profileEditPresenter;
    }

    public static void injectRxPermissions(ProfileEditActivity instance, c.j.a.b_2 rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }
}
