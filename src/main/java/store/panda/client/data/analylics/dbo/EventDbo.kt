/*
 * Maps an analytics event to an ORMLite table. Each row stores a string value and a millisecond
 * timestamp. Its parameters live in ParameterDbo rows whose event field points back to the event,
 * and ORMLite gathers those rows into params.
 */
package store.panda.client.data.analylics.dbo

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.field.ForeignCollectionField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable
class EventDbo {


    @DatabaseField
    var value: String? = null
        private set

    @ForeignCollectionField
    var params: Collection<ParameterDbo>? = null
        private set

    @DatabaseField
    var timestamp = System.currentTimeMillis()
        private set

    /**
     * ORMLite fills this in when the row is inserted.
     */
    @DatabaseField(generatedId = true)
    private var id: Long? = 0

    /**
     * The no-argument constructor lets ORMLite create instances while reading rows.
     */
    constructor() {}

    constructor(id: Long?, timestamp: Long, value: String?, params: Collection<ParameterDbo>?) {
        this.id = id
        this.timestamp = timestamp
        this.value = value
        this.params = params
    }
}
