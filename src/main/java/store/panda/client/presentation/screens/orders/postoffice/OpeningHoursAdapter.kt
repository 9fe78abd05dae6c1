/*
 * Renders a post office's weekly opening hours as a RecyclerView list, one row per OpeningHours
 * entry in list order. The adapter hands its today value unchanged to each view holder's bind,
 * which colours the row black when its weekdayNumber matches today and taupe gray otherwise.
 */
package store.panda.client.presentation.screens.orders.postoffice

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import ru.pandao.client.R

import store.panda.client.data.model.OpeningHours

class OpeningHoursAdapter(
    private val items: List<OpeningHours>, private val today: Int) : RecyclerView.Adapter<OpeningHoursAdapter.OpeningHoursItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpeningHoursItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_working_hours, parent, false)
        return OpeningHoursItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: OpeningHoursItemViewHolder, position: Int) {
        holder.bind(items[position], today)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class OpeningHoursItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        @BindView(R.id.textViewWeekdayName)
        lateinit var textViewWeekdayName: TextView
        @BindView(R.id.textViewWorkTime)
        lateinit var textViewWorkTime: TextView

        /**
         * Binding must run here, before bind is first called, because bind writes to the lateinit
         * views and would throw if they were still unset.
         */
        init {
            ButterKnife.bind(this, view)
        }

        /**
         * The second parameter receives the adapter's today value, not the row position. For
         * example, with today 3 the row whose weekdayNumber is 3 is drawn black and every other
         * row taupe gray. The colour is set on every bind, so a recycled row never keeps a stale
         * highlight.
         */
        fun bind(openingHours: OpeningHours, position: Int) {
            textViewWeekdayName.text = openingHours.weekdayName
            textViewWorkTime.text = openingHours.workTime
            val color = ContextCompat.getColor(textViewWorkTime.context,
                    if (openingHours.weekdayNumber == position) R.color.black else R.color.taupe_gray)
            textViewWorkTime.setTextColor(color)
            textViewWeekdayName.setTextColor(color)
        }
    }
}
