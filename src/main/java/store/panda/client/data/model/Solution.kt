/*
 * Holds a solution's title, options and mutable active flag. The secondary constructor copies
 * another Solution, building each option through DiscussionSolutionVariant's constructor.
 */
package store.panda.client.data.model

import store.panda.client.data.remote.misc.DiscussionSolutionVariant

data class Solution(
        var isActive: Boolean,
        val title: String,
        val options: List<DiscussionSolutionVariant>) {

    constructor(solution: Solution) : this(
            solution.isActive, solution.title, solution.options.map { DiscussionSolutionVariant(it) }
    )
}
