package store.panda.client.presentation.screens.profile.profileedit;

import dagger.MembersInjector;

/**
 * The static setters write ProfileEditActivity fields directly, so those fields cannot be private.
 */
public final class ProfileEditActivityMembersInjector implements MembersInjector<ProfileEditActivity> {

    public static void injectProfileEditPresenter(ProfileEditActivity instance, ProfileEditPresenter profileEditPresenter) {
        instance.profileEditPresenter = profileEditPresenter;
    }

    public static void injectRxPermissions(ProfileEditActivity instance, c.j.a.b_2 rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }
}
