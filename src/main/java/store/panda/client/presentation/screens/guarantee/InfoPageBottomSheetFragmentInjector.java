package store.panda.client.presentation.screens.guarantee;

import javax.inject.Provider;

public final class InfoPageBottomSheetFragmentInjector implements dagger.MembersInjector<InfoPageBottomSheetFragment> {
  private final Provider<InfoPagePresenter> presenterProvider;

  public InfoPageBottomSheetFragmentInjector(Provider<InfoPagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(InfoPageBottomSheetFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so presenter must be visible from this package.
   */
  public static void injectPresenter(InfoPageBottomSheetFragment instance, InfoPagePresenter presenter) {
    instance.presenter = presenter;
  }
}
