/*
 * Holds a category's id, title and icon as a BaseModel value.
 */
package store.panda.client.data.model

data class CategoryContent(val id: String, val title: String, val icon: String) : BaseModel()
