/*
 * Sets AchievementDialogFragment's presenter field. injectMembers takes a presenter from the
 * provider passed to the constructor, and the static injectPresenter assigns a given presenter
 * directly.
 */
package store.panda.client.presentation.screens.achievements.dialog;

public final class AchievementDialogFragmentInjector implements dagger.MembersInjector<AchievementDialogFragment> {
    private final javax.inject.Provider<AchievementPresenter> presenterProvider;

    public AchievementDialogFragmentInjector(javax.inject.Provider<AchievementPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(AchievementDialogFragment instance) {
        // The provider is asked on each injection, so its own scope decides whether instances are
        // shared.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(AchievementDialogFragment achievementDialogFragment, AchievementPresenter presenter) {
        achievementDialogFragment.presenter = presenter;
    }
}
