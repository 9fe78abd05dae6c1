/*
 * Shows settings rows in a RecyclerView. Every row is inflated from the same menu layout and gets
 * a holder wired to the click listener.
 */
package store.panda.client.presentation.screens.profile.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.pandao.client.R
import store.panda.client.presentation.base.BaseListAdapter
import store.panda.client.presentation.base.BaseViewHolder

class SettingsAdapter(private val onItemClickListener: SettingsItemClickListener) : BaseListAdapter<UserSettingsEntity>() {

    /**
     * Rows are matched by their type, so only the first row with that type is replaced. A payload
     * string goes with the change notification, so the bind call for that row receives it.
     */
    fun updateItem(newSettingsEntity: UserSettingsEntity) {
        val position = items.indexOf(items.find { it.type == newSettingsEntity.type })
        items[position] = newSettingsEntity
        notifyItemChanged(position, "title payload")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<UserSettingsEntity> {
        val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.settings_menu_item, parent, false)
        return SettingsItemViewHolder(view, onItemClickListener)
    }
}
