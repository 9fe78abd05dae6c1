package store.panda.client.orders.details.model;

/**
 * Subclasses fix the type in their constructors, and nothing here changes it afterwards.
 */
public class DetailsItem {
    // View type used by the details adapter
    private int type;

    public DetailsItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
