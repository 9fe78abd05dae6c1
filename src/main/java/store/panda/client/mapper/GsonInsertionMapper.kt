package store.panda.client.mapper

import com.google.gson.Gson
import timber.log.Timber
import store.panda.client.data.model.PushModel

class GsonInsertionMapper: AbstractMapper<PushModel, String>() {
    private val gson = Gson()

    override fun map(value: PushModel?): String? = value?.let { gson.toJson(it) }
    /**
     * Malformed JSON is reported through Timber.e and yields null instead of throwing.
     */
    fun fromJson(result: String?): PushModel? {
        return try {
            gson.fromJson(result, PushModel::class.java)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }
}
