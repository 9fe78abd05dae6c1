/*
 * Callback that receives the clicked view together with the ProtectionData for the selection.
 */
package store.panda.client.presentation.views

import android.view.View

interface OnProtectionSelectListener {
    fun onProtectionSelected(view: View, data: ProtectionData)
}
