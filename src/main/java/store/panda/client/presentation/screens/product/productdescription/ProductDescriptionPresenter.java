/*
 * Picks how a product description is shown and forwards the close click to the view.
 */
package store.panda.client.presentation.screens.product.productdescription;

import store.panda.client.presentation.base.BasePresenter;

public class ProductDescriptionPresenter extends BasePresenter<ProductDescriptionView> {

    public ProductDescriptionPresenter() {
        super();
    }

    public void showDescription(String text, String html) {
        // Non-empty HTML always wins and the text is then ignored; if both are null or empty, the
        // view gets no call. In the text branch the replacement's backslash escapes the newline,
        // so "a\r\nb" becomes a, two newlines, b.
        if(html != null && !html.isEmpty()) {
            this.getView().showHtml(html);
        }
        else if(text != null && !text.isEmpty()) {
            // carriage returns become line breaks
            this.getView().showText(text.replaceAll("\\r", "\\\n"));
        }
    }

    @Override  // store.panda.client.presentation.base.BasePresenter
    protected void onDetach() {
    }

    public void onCloseButtonClicked() {
        this.getView().close();
    }
}
