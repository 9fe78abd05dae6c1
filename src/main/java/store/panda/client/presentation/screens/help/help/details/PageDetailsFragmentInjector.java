package store.panda.client.presentation.screens.help.help.details;

import store.panda.client.presentation.util.DialogFactory;

/**
 * Static setters write the fragment's fields directly, so those fields must be visible from this
 * package.
 */
public final class PageDetailsFragmentInjector implements d.b_2<PageDetailsFragment> {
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
