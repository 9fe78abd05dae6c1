/*
 * List item for an image that can be selected and given an order number. Identity comes only from
 * id and image, so toggling selection or renumbering does not change equals or hashCode, and
 * instances stay findable in sets and maps while their state changes.
 */
package store.panda.client.data.model;

public class SelectableImage implements TypedItem {

    /**
     * Mutable UI state; deliberately left out of equals and hashCode.
     */
    private int orderNumber;
    private boolean selected;

    private String image;
    private String id;

    public SelectableImage(String id, String image) {
        this.image = image;
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than a class check, so a subclass with the same image and id
        // compares equal.
        if (!(o instanceof SelectableImage)) return false;

        SelectableImage that = (SelectableImage) o;

        if (image != null ? !image.equals(that.image) : that.image != null) return false;
        return id != null ? id.equals(that.id) : that.id == null;

    }

    public String getImage() {
        return image;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    @Override
    public int getType() {
        // Every instance returns the same type value, 1.
        return 1;
    }

    @Override
    public int hashCode() {
        int result = image != null ? image.hashCode() : 0;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        return result;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
