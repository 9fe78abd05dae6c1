/*
 * Holds a variant's title, id, alert title and alert text.
 */
package store.panda.client.data.remote.misc

data class DiscussionSolutionVariant(val title: String, val id: String, val alertTitle: String, val alertText: String) {

    /**
     * Builds a new instance that holds the given variant's four fields.
     */
    constructor(variant: DiscussionSolutionVariant) : this(
            variant.title,
            variant.id,
            variant.alertTitle,
            variant.alertText
    )
}
