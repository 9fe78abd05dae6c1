/*
 * Callbacks a promo banner presenter uses to drive its screen: showing the image, opening a screen
 * or a link, reporting a failed redirect and closing.
 */
package store.panda.client.presentation.screens.promobanner;

import store.panda.client.data.model.Banner;
import store.panda.client.presentation.base.MvpView;
import store.panda.client.presentation.util.IntentWrapper;

public interface PromoBannerView extends MvpView {

    void showPromoBanner(Banner promoBanner);

    void preloadImage(Banner promoBanner);

    void openScreen(IntentWrapper pandaIntent);

    void openLink(String link);

    void showRedirectError();

    void dismiss();
}
