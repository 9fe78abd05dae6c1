/*
 * Defines the callbacks the cart and ordering screen sends for taps on addresses, cards, shops,
 * cart items, products, donations and the promocode entry, on top of the URL callback it inherits
 * from UrlClickListener.
 */
package store.panda.client.presentation.screens.cartandordering

import store.panda.client.data.model.Address
import store.panda.client.data.model.CartItem
import store.panda.client.data.model.CartProduct
import store.panda.client.data.model.CharityOrganizations
import store.panda.client.data.model.CreditCard
import store.panda.client.data.model.Shop
import store.panda.client.presentation.util.UrlClickListener

interface AddressClickListener : UrlClickListener {

    fun onAddressClick(address: Address)

    /**
     * Reports a card change together with its charity organizations, which may be null, and an
     * enabled flag.
     */
    fun onCardUpdated(card: CreditCard, charityOrganizations: CharityOrganizations?, isEnabled: Boolean)

    fun onCardClick(card: CreditCard)

    fun onShopClick(shop: Shop)

    fun onCartItemClick(cartItem: CartItem)

    fun onProductClick(product: CartProduct)

    /**
     * A donation picked for a charity organization.
     */
    fun onDonationSelected(organizationId: String, donationId: String)

    fun onEnterPromocodeClick()

}
