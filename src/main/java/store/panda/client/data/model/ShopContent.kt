/*
 * Content payload that identifies a shop by its id.
 */
package store.panda.client.data.model

data class ShopContent(val id: String) : BaseModel()
