/*
 * Tells DiffUtil how to match and compare cart rows: rows pair up by equal type code plus the id
 * or value they wrap, only charity rows can count as unchanged, and charity rows may get a
 * partial-update payload.
 */
package store.panda.client.presentation.screens.cartandordering

import android.support.v7.util.DiffUtil
import store.panda.client.data.model.Address
import store.panda.client.data.model.CartProduct
import store.panda.client.data.model.CharityOrganization
import store.panda.client.data.model.CreditCard
import store.panda.client.data.model.Shop

class CartDiffCallback : DiffUtil.ItemCallback<CartEntity<*>>() {

    /**
     * Every matched row other than type 8 counts as changed and is rebound; the cast of newItem
     * holds because DiffUtil calls this only after areItemsTheSame, which requires equal types.
     */
    override fun areContentsTheSame(oldItem: CartEntity<*>, newItem: CartEntity<*>) =
        oldItem.type == 8 &&
                (oldItem as CartCharityOrganizationEntity) == newItem as CartCharityOrganizationEntity

    override fun areItemsTheSame(oldItem: CartEntity<*>, newItem: CartEntity<*>) =
        oldItem.type == newItem.type && when (oldItem.type) {
            1 -> (oldItem.content as Address).id == (newItem.content as Address).id
            2 -> (oldItem.content as Shop).id == (newItem.content as Shop).id
            3 -> (oldItem.content as CartProduct).id == (newItem.content as CartProduct).id
            6 -> (oldItem.content as CreditCard).id == (newItem.content as CreditCard).id
            7 -> (oldItem.content as CreditCard).id == (newItem.content as CreditCard).id
            5 -> oldItem.content as Int == newItem.content as Int
            // Any two type 9 rows match, whatever their content.
            9 -> true
            8 -> (oldItem.content as CharityOrganization).id == (newItem.content as CharityOrganization).id
            else -> false
        }

    override fun getChangePayload(oldItem: CartEntity<*>, newItem: CartEntity<*>): Any? {
        // Reached for matched rows whose contents differ; when isEnabled is unchanged (for example
        // only isLoading went from true to false), payload 2 is returned, otherwise null asks for
        // a full rebind.
        if (oldItem.type == 8
            && (oldItem as CartCharityOrganizationEntity).isEnabled == (newItem as CartCharityOrganizationEntity).isEnabled
        ) {
            return 2
        }
        return null
    }

}
