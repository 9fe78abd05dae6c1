/*
 * A TypedItem whose type is always the camera type.
 */
package store.panda.client.data.model;

public class DefaultTypedItem implements TypedItem {

    @Override
    public int getType() {
        return TypedItem.TYPE_CAMERA;
    }
}
