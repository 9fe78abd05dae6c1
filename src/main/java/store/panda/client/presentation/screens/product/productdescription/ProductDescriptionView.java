/*
 * Screen operations the description presenter drives: close the sheet, or render HTML or plain
 * text.
 */
package store.panda.client.presentation.screens.product.productdescription;

import store.panda.client.presentation.base.MvpView;

public interface ProductDescriptionView extends MvpView {
    void close();

    void showHtml(String html);

    void showText(String text);
}
