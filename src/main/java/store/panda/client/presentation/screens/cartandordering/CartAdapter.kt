/*
 * Turns a Checkout into a flat list of typed cart rows and shows them in a RecyclerView through
 * ListAdapter's diffing. rebuildEntities lays out the sections in order: delivery address, shops
 * with their products, payment cards, charity, then totals. It keeps the rows in its own entities
 * list and submits a copy. onCreateViewHolder maps each view type to a holder, and
 * onBindViewHolder fills it. Per-row state lives in id sets and in selectedCard, which each bind
 * reads again, so the small mutator methods change a set and then notify only the affected
 * position, often with a payload so only part of the row is redrawn. Lookups by id search
 * entities, so they match the shown rows once the last submitted list has been applied.
 */
package store.panda.client.presentation.screens.cartandordering

import android.support.v7.recyclerview.extensions.ListAdapter
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import store.panda.client.data.model.Address
import store.panda.client.data.model.CartProduct
import store.panda.client.data.model.CartTotals
import store.panda.client.data.model.Checkout
import store.panda.client.data.model.CharityOrganization
import store.panda.client.data.model.CreditCard
import store.panda.client.data.model.Shop
import store.panda.client.analytics.appsflyer.AnalyticsTracker
import store.panda.client.presentation.screens.cartandordering.viewholders.AddressWithOrderTitleViewHolder
import store.panda.client.presentation.screens.cartandordering.viewholders.CardViewHolder
import store.panda.client.presentation.screens.cartandordering.viewholders.CartItemViewHolder
import store.panda.client.presentation.screens.cartandordering.viewholders.CharityOrganizationViewHolder
import store.panda.client.presentation.screens.cartandordering.viewholders.NewCardViewHolder
import store.panda.client.presentation.screens.cartandordering.viewholders.SectionTitleViewHolder
import store.panda.client.presentation.screens.cartandordering.viewholders.ShopViewHolder
import store.panda.client.presentation.screens.cartandordering.viewholders.TotalsViewHolder
import store.panda.client.presentation.util.AppConstants

import ru.pandao.client.R

// View types: 1 address, 2 shop, 3 cart item, 5 section title, 6 card, 7 new card, 8 charity organization, 9 totals.
// Payloads: 0 cart item refresh, 1 charity selection, 2 charity enabled state.
class CartAdapter(private val actionViewTrackManager: AnalyticsTracker) : ListAdapter<CartEntity<*>, RecyclerView.ViewHolder>(CartDiffCallback()), CartTextCallback {

    var orderingListener: AddressClickListener? = null

    var productListener: CartItemCallback? = null

    var itemListener: CartItemViewHolder.OnMaxAmountReachedListener? = null

    var shopListener: CartSelectionCallback? = null

    /**
     * Mode 0 leaves out the payment and charity sections in rebuildEntities; mode 1 also turns
     * enabled off.
     */
    var mode: Int = 0
        set(value) {
            field = value
            // enabled is handed to item and shop holders only when they are created, so holders
            // built before a mode change keep the earlier value.
            enabled = (value != 1)
        }

    /**
     * Replaced wholesale by each rebuild and read when binding shop rows to show their checked
     * state.
     */
    private var checkedShopIds: Set<String> = HashSet()
    /**
     * This set and the next two are looked up on each bind of a product row, so a change shows
     * only after that row is notified.
     */
    private val selectedItemIds = HashSet<String>()
    private val pendingItemIds = HashSet<String>()
    private val markedItemIds = HashSet<String>()
    private val selectedCharityIds = HashSet<String>()
    /**
     * Changed only through selectCreditCard, updateSelectedCard and chooseCreditCard.
     */
    var selectedCard: CreditCard? = null
        private set
    /**
     * Working copy of the rows from the last rebuild. Index lookups and in-place entity changes
     * happen here, while ListAdapter keeps its own submitted copy.
     */
    private val entities = ArrayList<CartEntity<*>>()
    private var enabled = true
    var cart: Checkout? = null
    /**
     * 0 while no cart has been set.
     */
    val cartTimestamp get() = cart?.timestamp ?: 0L

    override fun onCouponApplied(itemId: String) {
        // The id shows as pending in item and shop rows until removePendingItem clears it.
        pendingItemIds.add(itemId)
    }

    override fun onCouponRemoved(itemId: String) {
        selectedItemIds.add(itemId)
    }

    fun updateCart(cart: Checkout, checkedShops: Set<String>) {
        // Shop-selection layout: no address section and no saved card rows, though a card is still
        // chosen when mode is not 0.
        rebuildEntities(cart, checkedShops, true)
    }

    fun rebuildEntities(cart: Checkout, checkedShops: Set<String>, showShopSelection: Boolean) {
        checkedShopIds = checkedShops
        this.cart = cart

        entities.clear()

        // The address title is added even when the cart has no address, which leaves a title row
        // with nothing beneath it.
        if (!showShopSelection && cart.shops.isNotEmpty()) {
            entities.add(CartTitleEntity(R.string.header_cart_delivery_address))
            val address = cart.address
            if (address != null) {
                entities.add(CartAddressEntity(address))
            }
        }

        // With no shops nothing is added here, and the address block needs shops too, so the list
        // stays empty and the next check submits null.
        if (cart.shops.isNotEmpty()) {
            entities.add(CartTitleEntity(R.string.header_cart_order_content))
            cart.shops.forEach {
                entities.add(CartShopEntity(it.shop))
                it.products.forEach {
                    entities.add(CartItemEntity(it))
                }
            }
        }

        if (entities.isEmpty()) {
            // Empty cart: a null list drops the submitted rows at once, so the next cart is
            // inserted fresh.
            submitList(null)
            return
        }

        if (mode != 0) {
            entities.add(CartTitleEntity(R.string.header_cart_order_payment))

            if (!showShopSelection && cart.getCreditCards().isNotEmpty()) {
                cart.getCreditCards().forEach {
                    entities.add(CartCardEntity(it))
                }
            }

            // chooseCreditCard runs before the new-card row is added, so selectedCard is settled
            // before the charity rows below read its type.
            CreditCard().apply { changeToEmptyCard() }.let {
                chooseCreditCard(cart, it)
                entities.add(CartNewCardEntity(it))
            }

            if (cart.charity != null) {
                entities.add(CartTitleEntity(R.string.header_cart_charity))
                // Each organisation row starts selected if its id was selected earlier, and
                // enabled when the chosen card's type is in skippedCodes; with no card selected
                // the lookup uses null.
                val converted = cart.charity!!.organizations.map {
                    CartCharityOrganizationEntity(it, selectedCharityIds.contains(it.id),
                            AppConstants.skippedCodes.contains(selectedCard?.type))
                }
                entities.addAll(converted)
            }
        }

        entities.add(CartTitleEntity(R.string.header_cart_total_price))
        entities.add(CartTotalsEntity(cart.cartTotals))

        // A new list instance is submitted because ListAdapter ignores a list identical to the one
        // it already holds, and entities is cleared and refilled on the next rebuild.
        submitList(ArrayList<CartEntity<*>>().plus(entities))
    }

    /**
     * Count, view types and rows come from the list submitted to ListAdapter, so they change only
     * when its diff is dispatched.
     */
    override fun getItemCount() = super.getItemCount()

    override fun getItemViewType(position: Int) = getItem(position).type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                AddressWithOrderTitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ordering_address_and_order_title, parent, false),
                        orderingListener)
            }
            3 -> {
                CartItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ordering_cart_item, parent, false),
                        enabled, orderingListener, productListener, this, itemListener, shopListener)
            }
            2 -> {
                ShopViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ordering_shop, parent, false),
                        orderingListener, this, shopListener, enabled)
            }
            6 -> {
                CardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ordering_card, parent, false),
                        object : CardClickListener {
                            override fun onCardSelected(creditCard: CreditCard) {
                                // Picking the card that is already selected does nothing. The last
                                // argument is true when the old and new cards are both in
                                // skippedCodes or both outside it. For example, moving from a card
                                // whose type is listed to one whose type is not gives false.
                                if (creditCard.number != selectedCard?.number) {
                                    orderingListener?.onCardUpdated(creditCard, cart?.charity, AppConstants.skippedCodes.contains(selectedCard?.type) ==
                                            AppConstants.skippedCodes.contains(creditCard.type))
                                }
                            }
                        })
            }
            7 -> {
                NewCardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ordering_new_card, parent, false),
                        orderingListener)
            }
            8 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ordering_charity, parent, false)
                CharityOrganizationViewHolder(view, orderingListener)
            }
            9 -> {
                TotalsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ordering_totals, parent, false),
                        orderingListener)
            }
            5 -> {
                SectionTitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ordering_title, parent, false))
            }
            else -> error("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                val address = getItem(position).content as Address
                (holder as AddressWithOrderTitleViewHolder).bind(address)
            }
            3 -> {
                val product = getItem(position).content as CartProduct
                // The product is tracked on every full bind, including rebinds from
                // notifyItemChanged without a payload.
                actionViewTrackManager.trackProductView(product, "cart")
                (holder as CartItemViewHolder).bind(product, selectedItemIds.contains(product.id), pendingItemIds.contains(product.id), markedItemIds.contains(product.id))
            }
            2 -> {
                val shop = getItem(position).content as Shop
                (holder as ShopViewHolder).bind(shop, checkedShopIds.contains(shop.id), pendingItemIds.contains(shop.id))
            }
            6 -> {
                val creditCard = getItem(position).content as CreditCard
                (holder as CardViewHolder).bind(creditCard, selectedCard)
            }
            7 -> {
                val creditCard = getItem(position).content as CreditCard
                (holder as NewCardViewHolder).bind(creditCard, selectedCard)
            }
            8 -> {
                (holder as CharityOrganizationViewHolder).bind(getItem(position) as CartCharityOrganizationEntity)
            }
            9 -> {
                // Totals rows exist only after rebuildEntities has set cart, so the non-null
                // assertions hold for rows of a submitted list.
                val totals = getItem(position).content as CartTotals
                (holder as TotalsViewHolder).bind(totals, cart!!.userPoints, cart!!.isEnoughPoints, cart!!.minimumAmount)
            }
            5 -> {
                // Title rows carry a string resource id as their content.
                val result = (getItem(position).content as Int)
                (holder as SectionTitleViewHolder).bind(CartSectionTitle(result))
            }
        }
    }

    /**
     * Payloads come from this class's notify calls: 0 from refreshCartItems, 1 from charity
     * selection and 2 from updateSelectedCard. Each payload in the list is applied in turn, and
     * any other value falls back to a full bind through super, once for each such payload.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            payloads.forEach {
                when {
                    it == 0 -> {
                        val product = getItem(position).content as CartProduct
                        (holder as CartItemViewHolder).bindExpiredDiscount(product)
                    }
                    it == 1 -> {
                        val org = getItem(position).content as CharityOrganization
                        (holder as CharityOrganizationViewHolder).setLoading(selectedCharityIds.contains(org.id))
                    }
                    it == 2 -> {
                        (holder as CharityOrganizationViewHolder).run {
                            // Reads the isLoading and isEnabled values that the charity selectors
                            // and updateSelectedCard store on the entity itself.
                            val entity = (getItem(position) as CartCharityOrganizationEntity)
                            setLoading(entity.isLoading)
                            setDonationsVisible(entity.isEnabled)
                            selectDonation(entity.content.selectedDonationId)
                        }
                    }
                    else ->
                        super.onBindViewHolder(holder, position, payloads)
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * null before the first cart is set.
     */
    fun hasEnoughPointsOrNull() = cart?.isEnoughPoints

    fun selectCreditCard(creditCard: CreditCard) {
        // Only records the card and notifies no row, so card rows show it at their next bind.
        selectedCard = creditCard
    }

    fun updateSelectedCard(creditCard: CreditCard) {
        selectedCard = creditCard

        // Positions come from entities, which has the same order as the submitted list once its
        // diff has been applied.
        entities.forEachIndexed { position, item ->
            when (item.type) {
                7, 6 -> {
                    notifyItemChanged(position)
                }
                8 -> {
                    with(item as CartCharityOrganizationEntity) {
                        // Stores the recomputed enabled state on the entity in place; payload 2
                        // then redraws loading, donation visibility and the selected donation
                        // without a full bind.
                        isEnabled = AppConstants.skippedCodes.contains(selectedCard?.type)
                    }
                    notifyItemChanged(position, 2)
                }
            }
        }
    }

    fun removePendingItem(itemId: String) {
        pendingItemIds.remove(itemId)
        // The id is looked up both as a product and as a shop, because onBindViewHolder checks
        // pendingItemIds for both kinds of row.
        notifyItemChanged(indexOfEntity(3, itemId))
        notifyItemChanged(indexOfEntity(2, itemId))
    }

    fun markItem(itemId: String) {
        markedItemIds.add(itemId)
        notifyItemChanged(indexOfEntity(3, itemId))
    }

    fun unmarkItem(itemId: String) {
        markedItemIds.remove(itemId)
        notifyItemChanged(indexOfEntity(3, itemId))
    }

    fun deselectItem(itemId: String) {
        selectedItemIds.remove(itemId)
        notifyItemChanged(indexOfEntity(3, itemId))
    }

    fun refreshCartItems() {
        if (entities.isNotEmpty()) {
            // Walks the submitted list rather than entities, and sends payload 0 so each product
            // row refreshes only its expired discount.
            for (i in 0 until itemCount) {
                if (getItem(i).type == 3) {
                    notifyItemChanged(i, 0)
                }
            }
        }
    }

    /**
     * Returns the first position in entities whose type equals mode and whose content id equals
     * tag, or -1 when none does; types other than 3, 2 and 8 never match. For example,
     * indexOfEntity(2, "s1") finds the shop row for s1, not its products.
     */
    private fun indexOfEntity(mode: Int, tag: String): Int {
        var firstIndex = -1
        entities.forEachIndexed { index, cartEntity ->
            if (cartEntity.type == mode) {
                val condition = when (mode) {
                    3 -> {
                        (cartEntity.content as CartProduct).id == tag
                    }
                    2 -> {
                        (cartEntity.content as Shop).id == tag
                    }
                    8 -> {
                        (cartEntity.content as CharityOrganization).id == tag
                    }
                    else ->
                        false
                }

                if (condition) {
                    // The return inside forEachIndexed leaves indexOfEntity itself, because the
                    // lambda is inlined.
                    return index
                }
            }
        }
        return firstIndex
    }

    fun findCartItem(id: String): CartProduct? {
        // TextUtils.equals treats two nulls as equal and a single null as unequal.
        return (entities.firstOrNull { cartEntity: CartEntity<*> ->
            cartEntity.type == 3 && TextUtils.equals(id, (cartEntity.content as CartProduct).id)
        }?.content as CartProduct?)
    }

    /**
     * Expects a cart to be set; gives true when the minimum amount's price is zero or below.
     */
    fun isMinimumAmountZero(): Boolean? = cart?.minimumAmount!!.price <= 0

    fun selectCharityOrganization(org: String) {
        selectedCharityIds.add(org)
        val index = indexOfEntity(8, org)
        (entities[index] as CartCharityOrganizationEntity).isLoading = true
        // Payload 1 makes the row read its loading state from selectedCharityIds rather than from
        // the entity.
        notifyItemChanged(index, 1)
    }

    fun deselectCharityOrganization(org: String) {
        selectedCharityIds.remove(org)
        val index = indexOfEntity(8, org)
        (entities[index] as CartCharityOrganizationEntity).isLoading = false
        notifyItemChanged(index, 1)
    }

    /**
     * Keeps the current card when it equals the given card or is still among the cart's cards.
     * Otherwise it takes the cart's first card, or the given empty card when the cart has none,
     * and reports it with true as the last argument. For example, a selected card missing from a
     * cart holding cards A and B is replaced by A.
     */
    private fun chooseCreditCard(cart: Checkout, card: CreditCard) {
        if (selectedCard != null) {
            if (card == selectedCard) {
                return
            } else if (cart.getCreditCards().any { it == selectedCard }) {
                return
            }
        }
        selectedCard = cart.getCreditCards().firstOrNull() ?: card
        orderingListener?.onCardUpdated(selectedCard!!, cart.charity, true)
    }
}
