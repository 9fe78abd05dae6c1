package store.panda.client.presentation.screens.profile.passwordedit;

import d.b_2;

public final class PasswordEditActivity_MembersInjector implements b_2<PasswordEditActivity> {

    /**
     * Assigns the field directly, so passwordEditPresenter must stay accessible from this package.
     */
    public static void injectPasswordEditPresenter(PasswordEditActivity instance, PasswordEditPresenter passwordEditPresenter) {
        instance.passwordEditPresenter = passwordEditPresenter;
    }
}
