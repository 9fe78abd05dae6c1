/*
 * Callback that a host implements to learn that a widget was dismissed.
 */
package store.panda.client.presentation.screens.reviews.thanksforreview

interface OnWidgetDismissListener {
    fun onWidgetDismiss()
}
