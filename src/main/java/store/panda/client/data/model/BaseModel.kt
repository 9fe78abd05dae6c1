/*
 * Empty sealed class with no members; its subtypes form a closed set.
 */
package store.panda.client.data.model

sealed class BaseModel
