/*
 * Callback contract for reporting which solution variant the user picked from a list.
 */
package store.panda.client.presentation.screens.discussions.solution

import store.panda.client.data.remote.misc.DiscussionSolutionVariant

interface SolutionSelectListener {
    fun onSolutionClick(solution: DiscussionSolutionVariant)
}
