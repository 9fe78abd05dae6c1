/*
 * Wraps one DiscussionInput value in a data class with a readable toString.
 */
package store.panda.client.data.model

import store.panda.client.data.remote.misc.DiscussionInput

data class DiscussionResult(
        val input: DiscussionInput
) {
    override fun toString() = "DiscussionResult(input=$input)"
}
