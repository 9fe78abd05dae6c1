/*
 * Content payload carrying a promocode that may be null.
 */
package store.panda.client.data.model

data class PromocodeContent(val promocode: String?) : BaseModel()
