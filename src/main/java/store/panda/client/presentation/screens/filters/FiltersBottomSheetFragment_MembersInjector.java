/*
 * Places a FiltersPresenter in a FiltersBottomSheetFragment. injectMembers pulls one presenter
 * from presenterProvider on each call and hands it to the static injectPresenter, which sets the
 * fragment's presenter field directly.
 */
package store.panda.client.presentation.screens.filters;

public final class FiltersBottomSheetFragment_MembersInjector implements dagger.MembersInjector<FiltersBottomSheetFragment> {
    private final javax.inject.Provider<FiltersPresenter> presenterProvider;

    public FiltersBottomSheetFragment_MembersInjector(javax.inject.Provider<FiltersPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(FiltersBottomSheetFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

  public static void injectPresenter(FiltersBottomSheetFragment instance, FiltersPresenter presenter) {
    instance.presenter = presenter;
  }
}
