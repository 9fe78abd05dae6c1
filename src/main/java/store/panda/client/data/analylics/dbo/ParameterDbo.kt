/*
 * Maps one name/value parameter of an analytics event to an ORMLite row. The row links to its
 * owning EventDbo through a foreign column.
 */
package store.panda.client.data.analylics.dbo

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable
class ParameterDbo {

    @DatabaseField
    var name: String? = null
        private set

    /**
     * With foreignAutoCreate, saving a parameter whose event has no id yet also inserts the event.
     * With foreignAutoRefresh, loading a parameter loads its event as well.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private var event: EventDbo? = null

    @DatabaseField
    var value: String? = null
        private set

    @DatabaseField(generatedId = true)
    private var id: Long? = null

    constructor() {}

    constructor(id: Long?, name: String, value: String) {
        this.id = id
        this.name = name
        this.value = value
    }

    /**
     * The constructor does not take the event, so callers must attach it here before saving the
     * row.
     */
    fun setEvent(event: EventDbo?) {
        this.event = event
    }
}
