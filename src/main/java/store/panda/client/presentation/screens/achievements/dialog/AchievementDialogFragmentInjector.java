package store.panda.client.presentation.screens.achievements.dialog;

public final class AchievementDialogFragmentInjector implements d.b_2<AchievementDialogFragment> {
    /**
     * Writes the package-private presenter field directly, so that field must not become private.
     */
    public static void injectPresenter(AchievementDialogFragment achievementDialogFragment, AchievementPresenter presenter) {
        achievementDialogFragment.presenter = presenter;
    }
}
