package store.panda.client.presentation.screens.loginandregistration.restorepassword;

import d.b_2;

/**
 * Assigns the presenter field directly, so the field must stay non-private.
 */
public final class RestorePasswordActivity_MembersInjector implements b_2<RestorePasswordActivity> {

    public static void injectRestorePasswordPresenter(RestorePasswordActivity instance, RestorePasswordPresenter restorePasswordPresenter) {
        instance.restorePasswordPresenter = restorePasswordPresenter;
    }
}
