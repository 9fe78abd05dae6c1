package store.panda.client.presentation.screens.profile.passwordedit;

import dagger.MembersInjector;

public final class PasswordEditActivity_MembersInjector implements MembersInjector<PasswordEditActivity> {

    /**
     * Assigns the field directly, so passwordEditPresenter must stay accessible from this package.
     */
    public static void injectPasswordEditPresenter(PasswordEditActivity instance, PasswordEditPresenter passwordEditPresenter) {
        instance.passwordEditPresenter = passwordEditPresenter;
    }
}
