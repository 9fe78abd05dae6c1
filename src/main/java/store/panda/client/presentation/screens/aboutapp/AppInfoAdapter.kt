/*
 * Backs the about-app list. Every row is inflated from item_app_info and bound by an
 * AppInfoViewHolder, whatever its type.
 */
package store.panda.client.presentation.screens.aboutapp

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.pandao.client.R
import store.panda.client.presentation.base.BaseListAdapter
import store.panda.client.presentation.base.BaseViewHolder

class AppInfoAdapter : BaseListAdapter<AppInfoEntity>() {
    private var listener: AppInfoClickListener? = null

    /**
     * Holders capture the listener when they are created, so it must be set before rows are
     * inflated. Holders that already exist keep the old listener.
     */
    fun setListener(listener: AppInfoClickListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<AppInfoEntity> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_app_info, parent, false)
        return AppInfoViewHolder(view, listener)
    }
}
