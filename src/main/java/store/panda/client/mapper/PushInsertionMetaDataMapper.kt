/*
 * Builds insertion metadata from a push model: its id, the redirect data title (null when redirect
 * or data is null), and its screen mapped through InsertionNameMapper.
 */
package store.panda.client.mapper

import store.panda.client.data.model.InsertionMetaData
import store.panda.client.data.model.PushModel

class PushInsertionMetaDataMapper(private val insertionTypeMapper: InsertionNameMapper) : AbstractMapper<PushModel, InsertionMetaData>() {

    override fun map(value: PushModel): InsertionMetaData {
        return value.let {
            InsertionMetaData(it.id, it.redirect?.data?.title, insertionTypeMapper.map(it.screen))
        }
    }
}
