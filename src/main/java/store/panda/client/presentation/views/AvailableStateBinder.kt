/*
 * Binds the protection row for a protection that can be chosen. The header gets the title, the
 * action label gets the subtitle in upper case, and a row tap reports the order id to the optional
 * listener.
 */
package store.panda.client.presentation.views

import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import ru.pandao.client.R

internal class AvailableStateBinder(val listener: ProtectionView.UserSelectionListener?) : OnProtectionSelectListener {
    @BindView(R.id.textViewHeader) lateinit var textViewHeader: TextView
    @BindView(R.id.textViewAction) lateinit var textViewAction: TextView

    override fun onProtectionSelected(view: View, protectionData: ProtectionData) {
        ButterKnife.bind(this, view)
        // With a null listener the row still takes taps but nothing is reported.
        view.setOnClickListener { listener?.onOrderSelected(protectionData.orderId) }
        textViewHeader.text = protectionData.protection.title
        // Upper-cases with the device's default locale. A null subtitle sets null text, leaving
        // the label empty.
        textViewAction.text = protectionData.protection.subtitle?.uppercase(java.util.Locale.getDefault())
    }
}
