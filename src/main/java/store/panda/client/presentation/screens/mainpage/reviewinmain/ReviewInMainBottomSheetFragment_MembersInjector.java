/*
 * Dagger members injector that sets ReviewInMainBottomSheetFragment's presenter field from a
 * provider, calling get once per injectMembers call. The static injectPresenter assigns the field
 * directly for callers that already hold a presenter.
 */
package store.panda.client.presentation.screens.mainpage.reviewinmain;

import dagger.MembersInjector;

public final class ReviewInMainBottomSheetFragment_MembersInjector implements MembersInjector<ReviewInMainBottomSheetFragment> {
    private final javax.inject.Provider<ReviewInMainPresenter> presenterProvider;

    public ReviewInMainBottomSheetFragment_MembersInjector(javax.inject.Provider<ReviewInMainPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ReviewInMainBottomSheetFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

  public static void injectPresenter(ReviewInMainBottomSheetFragment instance,
      ReviewInMainPresenter presenter) {
    instance.presenter = presenter;
  }
}
