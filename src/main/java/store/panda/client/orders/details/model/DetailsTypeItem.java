/*
 * Details list row with view type 2 that pairs a title string with a Price, both fixed at
 * construction.
 */
package store.panda.client.orders.details.model;

import store.panda.client.data.model.Price;

public class DetailsTypeItem extends DetailsItem {
    private final String title;
    private final Price info;

    public DetailsTypeItem(String title, Price info) {
        super(2);
        this.title = title;
        this.info = info;
    }

    public String getTitle() {
        return title;
    }

    public Price getInfo() {
        return info;
    }
}
