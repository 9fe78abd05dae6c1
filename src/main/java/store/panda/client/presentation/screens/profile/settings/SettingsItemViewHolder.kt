/*
 * Binds one UserSettingsEntity to a settings row: its title, start icon, notification dot, and a
 * click handler that passes the entity to the listener. While the entity is LOADING, the value
 * text is left untouched and a g_2 is built from it and kept in skeleton; in any other state the
 * value text is set. Title-only payload updates skip the full bind.
 */
package store.panda.client.presentation.screens.profile.settings

import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import c.d.a.e_2
import c.d.a.g_2
import ru.pandao.client.R
import store.panda.client.presentation.base.BaseViewHolder
import store.panda.client.presentation.views.VectorsSupportTextView

class SettingsItemViewHolder(itemView: View, private val listener: SettingsItemClickListener) : BaseViewHolder<UserSettingsEntity>(itemView) {

    @BindView(R.id.item_settings_textview_title)
    lateinit var textViewSettingsTitle: VectorsSupportTextView

    @BindView(R.id.item_settings_textview_value)
    lateinit var textViewValue: TextView

    @BindView(R.id.item_settings_notification_view)
    lateinit var viewNotification: View

    private var skeleton: g_2? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun bind(entity: UserSettingsEntity) {
        textViewSettingsTitle.setOnClickListener { listener.onSettingsItemClicked(entity) }
        textViewSettingsTitle.text = entity.title
        textViewSettingsTitle.setCompoundDrawablesWithIntrinsicBounds(entity.imageResource, 0, 0, 0)
        viewNotification.visibility = if (entity.hasNotification) View.VISIBLE else View.GONE

        // Acts on the skeleton left by an earlier bind before the new state is checked, since a
        // recycled holder keeps this field.
        skeleton?.a()

        if (entity.loadingState == LoadingState.LOADING) {
            // Skeleton placeholder over the value while loading
            skeleton = e_2.a(textViewValue).apply {
                c(R.layout.skeleton_user_settings_parameter)
                a(true)
                b(R.color.white)
                a(0)
            }.a()
        } else {
            textViewValue.text = entity.value
        }
    }

    override fun bindPayload(payloadObject: Any, entity: UserSettingsEntity) {
        // Only this exact string refreshes the title alone; any other payload goes to the base
        // class.
        if (payloadObject == "title payload") {
            textViewSettingsTitle.text = entity.title
        } else {
            super.bindPayload(payloadObject, entity)
        }
    }
}
