/*
 * Single callback that reports which credit card the user selected.
 */
package store.panda.client.presentation.screens.cartandordering

import store.panda.client.data.model.CreditCard

interface CardClickListener {

    fun onCardSelected(card: CreditCard)

}
