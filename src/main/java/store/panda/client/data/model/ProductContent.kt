/*
 * Refers to a product content entry by its id and extends BaseModel.
 */
package store.panda.client.data.model

data class ProductContent(val id: String) : BaseModel()
