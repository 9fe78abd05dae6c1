/*
 * Fills a protection row's header with the protection's title. It resolves its view on each call
 * and, unlike the other state binders, sets no click listener.
 */
package store.panda.client.presentation.views

import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import ru.pandao.client.R

class ActivatedStateBinder : OnProtectionSelectListener {
    @BindView(R.id.textViewHeader) lateinit var textViewHeader: TextView

    override fun onProtectionSelected(view: View, protectionData: ProtectionData) {
        // Binding on every call points the field at the view passed in, so one instance can serve
        // different views.
        ButterKnife.bind(this, view)
        textViewHeader.text = protectionData.protection.title
    }
}
