/*
 * Immutable PurchaseItem for a status line: a title plus flags that say whether the line can be
 * collapsed and whether it can be edited.
 */
package store.panda.client.orders.purchase.item;

import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseItem;

public class PurchaseStatusItem implements PurchaseItem {
    private final String title;
    private final boolean editable;
    private final boolean collapsible;

    /**
     * Parameters come in the order title, collapsible, editable, which differs from the field
     * order, so callers must pass collapsible second.
     */
    public PurchaseStatusItem(String title, boolean collapsible, boolean editable) {
        this.title = title;
        this.collapsible = collapsible;
        this.editable = editable;
    }

    public String getTitle() {
        return title;
    }

    public boolean getCollapsible() {
        return collapsible;
    }

    public boolean getEditable() {
        return editable;
    }
}
