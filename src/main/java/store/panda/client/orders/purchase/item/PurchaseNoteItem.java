package store.panda.client.orders.purchase.item;

import store.panda.client.data.model.ProtectionInfo;
import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseItem;

public class PurchaseNoteItem implements PurchaseItem {
    private final String text;
    private final ProtectionInfo author;

    /**
     * Note text together with its author, given as ProtectionInfo. Both are fixed once
     * constructed.
     */
    public PurchaseNoteItem(String text, ProtectionInfo author) {
        this.text = text;
        this.author = author;
    }

    public String getText() {
        return text;
    }

    public ProtectionInfo getAuthor() {
        return author;
    }
}
