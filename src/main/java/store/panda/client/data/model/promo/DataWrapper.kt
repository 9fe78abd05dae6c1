package store.panda.client.data.model.promo

/**
 * A loaded value together with how the purchase list shows it: whether it is the
 * protection-prolongation list, and the name of the screen (the order status) it was loaded for.
 */
data class DataWrapper<T>(val data: T,
                          val showProtectionProlongation: Boolean,
                          val targetScreen: String)
