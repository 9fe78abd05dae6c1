/*
 * Binds the connect-us row of the search results. A click goes to HelpSearchListener, which the
 * search activity turns into the presenter's chat check, and with a null listener the click does
 * nothing.
 */
package store.panda.client.presentation.screens.help.search

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button

import butterknife.BindView
import butterknife.ButterKnife

import ru.pandao.client.R

class SearchChatViewHolder(view: View, private val listener: HelpSearchListener?) : RecyclerView.ViewHolder(view) {

    @BindView(R.id.button_search_connect_us)
    lateinit var buttonConnectUs: Button

    init {
        ButterKnife.bind(this, view)
    }

    fun bind(entity: SearchChatEntity) {
        buttonConnectUs.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                listener?.onConnectUsClicked()
            }
        })
    }

}
