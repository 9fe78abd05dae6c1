/*
 * Pairs a screen title with an optional promo id as a BaseModel.
 */
package store.panda.client.data.model

data class InsertionContent(val screenTitle: String, val promoId: String?) : BaseModel()
