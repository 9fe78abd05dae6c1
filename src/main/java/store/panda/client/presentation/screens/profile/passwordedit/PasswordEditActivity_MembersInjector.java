/*
 * Supplies the activity's presenter: injectMembers takes a value from the provider and writes it
 * into the activity's field through the static helper, which can also be called directly with a
 * ready presenter.
 */
package store.panda.client.presentation.screens.profile.passwordedit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordEditActivity_MembersInjector implements MembersInjector<PasswordEditActivity> {
    private final Provider<PasswordEditPresenter> passwordEditPresenterProvider;

    public PasswordEditActivity_MembersInjector(Provider<PasswordEditPresenter> passwordEditPresenterProvider) {
        this.passwordEditPresenterProvider = passwordEditPresenterProvider;
    }

    @Override
    public void injectMembers(PasswordEditActivity instance) {
        injectPasswordEditPresenter(instance, passwordEditPresenterProvider.get());
    }

    /**
     * The field has package access, so this helper can assign it directly.
     */
    public static void injectPasswordEditPresenter(PasswordEditActivity instance, PasswordEditPresenter passwordEditPresenter) {
        instance.passwordEditPresenter = passwordEditPresenter;
    }
}
