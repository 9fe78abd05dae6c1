/*
 * Calls the web screen presenter makes: set the title, load a URL, show the error.
 */
package store.panda.client.presentation.screens.web;

import store.panda.client.presentation.base.MvpView;

public interface WebMvpView extends MvpView {

    void setToolbarTitle(String title);

    void load(String url);

    void loadingError();

}
