/*
 * Marks an "add photo" slot as item type 1; all instances are equal.
 */
package store.panda.client.presentation.views.photo.entity;

public class PhotoAddItem extends PhotoItem {

    public PhotoAddItem() {
        super(1);
    }

}
