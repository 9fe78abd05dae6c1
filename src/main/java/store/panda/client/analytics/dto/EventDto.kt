/*
 * Holds one analytics event, which Gson writes with its timestamp, action and optional parameter
 * list under the annotated wire names.
 */
package store.panda.client.analytics.dto

import com.google.gson.annotations.SerializedName

data class EventDto(
    @SerializedName("createAt")
    private val timestamp: String,

    @SerializedName("action")
    private val value: String,

    @SerializedName("parameters")
    private val parameters: List<ParameterDto>?
)
