/*
 * Holds one name and value pair attached to an EventDto; either field may be null.
 */
package store.panda.client.analytics.dto

import com.google.gson.annotations.SerializedName

data class ParameterDto(
    @SerializedName("name")
    private val name: String?,

    @SerializedName("value")
    private val value: String?
)
