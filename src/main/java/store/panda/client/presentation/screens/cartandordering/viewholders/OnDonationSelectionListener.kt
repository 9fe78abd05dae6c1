/*
 * Callback that receives the id of the donation the user picked.
 */
package store.panda.client.presentation.screens.cartandordering.viewholders

interface OnDonationSelectionListener {
    fun onDonationSelected(selectedDonationId: String)
}
