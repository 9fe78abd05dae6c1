/*
 * Feature flags. dobro defaults to null when it is not set.
 */
package store.panda.client.data.model

data class SupportedFeatures(
    val dobro: Boolean? = null
)
