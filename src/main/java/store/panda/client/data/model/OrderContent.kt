/*
 * Order entry holding only its id and status icon reference.
 */
package store.panda.client.data.model

data class OrderContent(
        val id: String,
        val statusIcon: String
) : BaseModel()
