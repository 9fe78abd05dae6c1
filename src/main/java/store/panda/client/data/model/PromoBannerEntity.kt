/*
 * An OrmLite table row for a promo banner, keyed by its string id, with a timestamp and a count.
 * PromoBannerRepository uses the column name constants in its queries.
 */
package store.panda.client.data.model

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable
class PromoBannerEntity {

    @DatabaseField(columnName = NAME_ID, id = true)
    lateinit var id: String

    @DatabaseField(columnName = NAME_TIMESTAMP)
    var timestamp: Long = 0

    @DatabaseField(columnName = NAME_COUNT)
    var count: Int = 0

    /**
     * OrmLite uses this no-argument constructor to build rows from query results. The id stays
     * unset until it is assigned.
     */
    constructor()

    constructor(id: String, timestamp: Long, count: Int) {
        this.id = id
        this.timestamp = timestamp
        this.count = count
    }

    companion object {

        const val NAME_ID = "id"
        const val NAME_TIMESTAMP = "timestamp"
        const val NAME_COUNT = "count"
    }
}
