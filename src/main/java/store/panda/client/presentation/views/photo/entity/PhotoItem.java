/*
 * Base list item carrying an integer type that serves as the RecyclerView view type. Equality and
 * hash use only that type, so two items of the same type are equal unless a subclass overrides
 * them.
 */
package store.panda.client.presentation.views.photo.entity;

public class PhotoItem {

    private final int type;

    public PhotoItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoItem)) {
            return false;
        }
        PhotoItem item = (PhotoItem) obj;
        return type == item.type;
    }

    @Override
    public int hashCode() {
        return type;
    }
}
