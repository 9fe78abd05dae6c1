package store.panda.client.presentation.screens.help.help.details;

import store.panda.client.presentation.util.DialogFactory;

/**
 * Static setters write the fragment's fields directly, so those fields must be visible from this
 * package.
 */
public final class PageDetailsFragmentInjector implements dagger.MembersInjector<PageDetailsFragment> {
    private final javax.inject.Provider<PageDetailsPresenter> presenterProvider;

    private final javax.inject.Provider<PageDetailsAdapter> pageDetailsAdapterProvider;

    private final javax.inject.Provider<DialogFactory> alertDialogFactoryProvider;

    public PageDetailsFragmentInjector(javax.inject.Provider<PageDetailsPresenter> presenterProvider, javax.inject.Provider<PageDetailsAdapter> pageDetailsAdapterProvider, javax.inject.Provider<DialogFactory> alertDialogFactoryProvider) {
        this.presenterProvider = presenterProvider;
        this.pageDetailsAdapterProvider = pageDetailsAdapterProvider;
        this.alertDialogFactoryProvider = alertDialogFactoryProvider;
    }

    @Override
    public void injectMembers(PageDetailsFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectBlockPresenter(instance, pageDetailsAdapterProvider.get());
        injectClickHandler(instance, alertDialogFactoryProvider.get());
    }

  public static void injectPresenter(PageDetailsFragment instance, PageDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Despite its name, this sets pageDetailsAdapter.
   */
  public static void injectBlockPresenter(PageDetailsFragment instance, PageDetailsAdapter pageDetailsAdapter) {
    instance.pageDetailsAdapter = pageDetailsAdapter;
  }

  public static void injectClickHandler(PageDetailsFragment instance, DialogFactory alertDialogFactory) {
    instance.alertDialogFactory = alertDialogFactory;
  }
}
