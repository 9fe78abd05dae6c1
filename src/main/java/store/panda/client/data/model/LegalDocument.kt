/*
 * Immutable pairing of a document title with its url string.
 */
package store.panda.client.data.model

data class LegalDocument(val title: String,
                         val url: String)
