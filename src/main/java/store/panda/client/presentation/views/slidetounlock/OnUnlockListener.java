/*
 * Callback that SlideToUnlockView invokes from performClick when the slider reports an unlock.
 */
package store.panda.client.presentation.views.slidetounlock;

public interface OnUnlockListener {

    void onUnlock();
}
