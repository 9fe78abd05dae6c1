/*
 * Wraps a list of documents as a single value.
 */
package store.panda.client.data.remote.misc

data class DocsData(
        val docs: List<Document>
)
