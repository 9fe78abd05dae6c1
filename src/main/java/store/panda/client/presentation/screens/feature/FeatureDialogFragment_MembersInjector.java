/*
 * Gives a FeatureDialogFragment its FeaturePresenter. injectMembers takes one presenter from the
 * provider on each call and passes it to the static injectPresenter, which writes it straight into
 * the fragment's featurePresenter field.
 */
package store.panda.client.presentation.screens.feature;

import javax.inject.Provider;

public final class FeatureDialogFragment_MembersInjector implements dagger.MembersInjector<FeatureDialogFragment> {
  private final Provider<FeaturePresenter> presenterProvider;

  public FeatureDialogFragment_MembersInjector(Provider<FeaturePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FeatureDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FeatureDialogFragment instance, FeaturePresenter presenter) {
    instance.featurePresenter = presenter;
  }
}
