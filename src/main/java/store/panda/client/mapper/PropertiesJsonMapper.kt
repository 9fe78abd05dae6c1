/*
 * Builds a Gson JsonObject with one string property per diagnostic item, keyed by title. A null
 * list gives an empty object, and a repeated title keeps its last value.
 */
package store.panda.client.mapper

import com.google.gson.JsonObject
import store.panda.client.data.model.DiagnosticItem

class PropertiesJsonMapper : AbstractMapper<Any, Any>() {
    override fun map(value: Any?): Any? {
        return toJsonObject(value as List<DiagnosticItem>?)
    }

    fun toJsonObject(list: List<DiagnosticItem>?): JsonObject {
        return JsonObject().apply {
            list?.forEach { addProperty(it.title, it.value) }
        }
    }
}
