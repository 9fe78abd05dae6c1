/*
 * Screen operations the link-card presenter calls: loading, error, showing the payment link, and
 * closing.
 */
package store.panda.client.presentation.screens.creditcards;

import store.panda.client.presentation.base.MvpView;

public interface LinkCardView extends MvpView {

  void finishScreen();

  void showErrorView();

  void showLoadingView();

  void showPaymentLink(String link);

}
