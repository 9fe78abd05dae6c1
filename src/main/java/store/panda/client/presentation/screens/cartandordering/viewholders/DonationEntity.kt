/*
 * Pairs a donation with a mutable flag that marks it selected.
 */
package store.panda.client.presentation.screens.cartandordering.viewholders

import store.panda.client.data.model.Donation

data class DonationEntity(val donation: Donation, var isSelected: Boolean)
