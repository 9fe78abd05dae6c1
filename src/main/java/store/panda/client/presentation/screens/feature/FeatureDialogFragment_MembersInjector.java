package store.panda.client.presentation.screens.feature;

public final class FeatureDialogFragment_MembersInjector implements dagger.MembersInjector<FeatureDialogFragment> {
  /**
   * Assigns the presenter straight to the field, replacing any earlier value.
   */
  public static void injectPresenter(FeatureDialogFragment instance, FeaturePresenter presenter) {
    instance.featurePresenter = presenter;
  }
}
