package store.panda.client.presentation.screens.loginandregistration.restorepassword;

import dagger.MembersInjector;

/**
 * Assigns the presenter field directly, so the field must stay non-private.
 */
public final class RestorePasswordActivity_MembersInjector implements MembersInjector<RestorePasswordActivity> {

    public static void injectRestorePasswordPresenter(RestorePasswordActivity instance, RestorePasswordPresenter restorePasswordPresenter) {
        instance.restorePasswordPresenter = restorePasswordPresenter;
    }
}
