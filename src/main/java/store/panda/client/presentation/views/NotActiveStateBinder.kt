/*
 * Binds the protection row for a protection that is not active. The header shows the title, and a
 * row tap tells the optional listener the selection was cancelled.
 */
package store.panda.client.presentation.views

import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import ru.pandao.client.R

class NotActiveStateBinder(val listener: ProtectionView.UserSelectionListener?) : OnProtectionSelectListener {
    @BindView(R.id.textViewHeader) lateinit var textViewHeader: TextView

    override fun onProtectionSelected(view: View, protectionData: ProtectionData) {
        ButterKnife.bind(this, view)
        // No order id is passed here, unlike the available-state binder. With a null listener the
        // tap is ignored.
        view.setOnClickListener { listener?.onSelectionCancelled() }
        textViewHeader.text = protectionData.protection.title
    }
}
