/*
 * Contract that DifferentStartActivity implements, letting IntroPresenter switch between progress
 * and error states, open the debug screen and start the resolved activities.
 */
package store.panda.client.presentation.screens.start;

import store.panda.client.deeplink.DeepLinkNavigator;
import store.panda.client.presentation.base.MvpView;

public interface IntroView extends MvpView {

    void showErrorView();

    void showProgress();

    void showProgressDefault();

    void showDebugScreen();

    void showStackFromResolver(DeepLinkNavigator resolver);
}
