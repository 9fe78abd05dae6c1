/*
 * Turns a discussions response into one display string from device string resources. An empty list
 * gives the empty message; otherwise the message gets the total, the returned count and the ids.
 */
package store.panda.client.mapper

import ru.pandao.client.R
import store.panda.client.data.remote.misc.DiscussionsResponse
import store.panda.client.local.DeviceInfo

class DiscussionsMessageMapper(private val resourceManager: DeviceInfo) : AbstractMapper<DiscussionsResponse, String>() {

    override fun map(value: DiscussionsResponse): String = value.let { result ->
        if (result.discussions.size == 0) {
            resourceManager.getString(R.string.discussions_empty)
        } else {
            // The ids are joined with a comma and a space, so ids a and b give "a, b".
            val ids = result.discussions.joinToString(", ") { it.discussion.id }
            resourceManager.getString(R.string.discussions_message, result.total, result.discussions.size, ids)
        }
    }
}
