/*
 * Callbacks a presenter drives on the credit card list screen: switching between progress, data
 * and error screens, supplying cards, showing errors and a progress dialog, ending selection mode,
 * showing or hiding the FAB, and navigation.
 */
package store.panda.client.presentation.screens.creditcards;

import java.util.List;

import store.panda.client.data.model.CreditCard;
import store.panda.client.presentation.base.MvpView;

public interface CreditCardsListView extends MvpView {

    void showProgressScreen();

    void showDataScreen();

    void showErrorScreen();

    void setData(List<CreditCard> cards);

    void setDataNoNotify(List<CreditCard> cards);

    void showTextError(String errorMessage);

    void showProgressDialog();

    void hideProgressDialog();

    void finishSelectionMode();

    void onBackClick();

    void hideFab();

    void showFab();

    void startCreditCardCreateScreen();

}
