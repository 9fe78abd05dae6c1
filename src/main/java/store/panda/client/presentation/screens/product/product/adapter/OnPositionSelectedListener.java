/*
 * Callback that receives a single selected position as an int.
 */
package store.panda.client.presentation.screens.product.product.adapter;

public interface OnPositionSelectedListener {
    void onPositionSelected(int position);
}
