/*
 * Items that report an int type code; two codes are defined here, TYPE_CAMERA and TYPE_IMAGE.
 */
package store.panda.client.data.model;

public interface TypedItem {

    int TYPE_CAMERA = 0;
    int TYPE_IMAGE = 1;

    int getType();
}
