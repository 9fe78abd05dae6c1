package store.panda.client.orders.purchase.item;

import store.panda.client.data.model.Protection;
import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseItem;

public class PurchaseNoteItem implements PurchaseItem {
    private final String text;
    private final Protection author;

    /**
     * Note text together with its author, given as Protection. Both are fixed once
     * constructed.
     */
    public PurchaseNoteItem(String text, Protection author) {
        this.text = text;
        this.author = author;
    }

    public String getText() {
        return text;
    }

    public Protection getAuthor() {
        return author;
    }
}
