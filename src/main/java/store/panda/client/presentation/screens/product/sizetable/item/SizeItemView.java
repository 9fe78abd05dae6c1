/*
 * Operations the size page presenter needs: render the table HTML and enable or disable Apply.
 */
package store.panda.client.presentation.screens.product.sizetable.item;

import store.panda.client.presentation.base.MvpView;

public interface SizeItemView extends MvpView {
    void setApplyEnabled(boolean enabled);

    void showSizeTable(String html);
}
