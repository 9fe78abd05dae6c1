package store.panda.client.mapper

import com.google.gson.Gson
import p.a.a_2
import store.panda.client.data.model.PushModel

class GsonInsertionMapper: AbstractMapper<PushModel, String>() {
    private val gson = Gson()

    override fun map(value: PushModel?): String? = value?.let { gson.toJson(it) }
    /**
     * Malformed JSON is reported through a_2.b and yields null instead of throwing.
     */
    fun fromJson(result: String?): PushModel? {
        return try {
            gson.fromJson(result, PushModel::class.java)
        } catch (e: Exception) {
            a_2.b(e)
            null
        }
    }
}
