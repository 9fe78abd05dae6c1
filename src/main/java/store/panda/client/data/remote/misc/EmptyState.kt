/*
 * Declares a single shared instance that is a DiscussionSolution subtype.
 */
package store.panda.client.data.remote.misc

object EmptyState : DiscussionSolution()
