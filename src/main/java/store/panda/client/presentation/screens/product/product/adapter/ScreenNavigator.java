/*
 * Callback that is handed a Fragment to show.
 */
package store.panda.client.presentation.screens.product.product.adapter;

import android.support.v4.app.Fragment;

public interface ScreenNavigator {
    void showScreen(Fragment screen);
}
