/*
 * Bottom sheet that explains order protection. Once its view exists, it binds views, injects and
 * attaches ProtectionPresenter, then inflates one numbered row per entry in pointTitles into
 * containerView. Closing goes through the presenter, which calls requestDismiss back to dismiss
 * the sheet. onDestroyView unbinds the views and detaches the presenter before the base teardown
 * runs.
 */
package store.panda.client.presentation.screens.orders.protection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import ru.pandao.client.R
import store.panda.client.presentation.base.BaseBottomSheetDialog
import store.panda.client.presentation.base.BaseDaggerActivity
import javax.inject.Inject

class ProtectionInfoBottomSheetFragment : BaseBottomSheetDialog(), ProtectionInfoView {

    companion object {
        @JvmStatic
        fun newInstance() = ProtectionInfoBottomSheetFragment()
    }

    @Inject
    lateinit var presenter: ProtectionPresenter
    @BindView(R.id.containerView)
    lateinit var containerView: LinearLayout
    private lateinit var unbinder: Unbinder

    /**
     * Array order sets the shown numbering: the first title is labelled 1 and the third is
     * labelled 3.
     */
    private val pointTitles = intArrayOf(
            R.string.order_details_protection_point_does_not_match,
            R.string.order_details_protection_point_poor_quality,
            R.string.order_details_protection_point_did_not_come
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.bottom_fragment_protection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        (activity as BaseDaggerActivity).activityComponent().inject(this)
        // Keeps this Unbinder so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view)
        // Attach only after injection, since presenter stays unset until inject has run.
        presenter.attachView(this)
        clampRatios()
    }

    // Inflates one numbered item per protection point into the container
    private fun clampRatios() {
        val inflater = LayoutInflater.from(context)
        pointTitles.forEachIndexed { i, titleId ->
            val view = inflater.inflate(R.layout.item_protection_info, containerView, false)
            // Each row gets a fresh binder, because a binder's fields point at the single row view
            // it was bound to.
            val binder = InfoViewBinder()
            // The index starts at zero, so i + 1 numbers the three rows 1, 2 and 3.
            binder.populate(view, i + 1, titleId)
            containerView.addView(view)
        }
    }

    override fun onDestroyView() {
        // Bindings are released and the presenter detached before the base teardown, so the
        // presenter keeps no reference to a destroyed view.
        unbinder.unbind()
        presenter.detachView()
        super.onDestroyView()
    }

    fun onCloseButtonClicked() {
        presenter.closeView()
    }

    override fun requestDismiss() {
        dismiss()
    }

    /**
     * Binds one inflated info row's number and header views, then fills them.
     */
    class InfoViewBinder {
        @BindView(R.id.textViewHeader)
        lateinit var textViewHeader: TextView
        @BindView(R.id.textViewNumber)
        lateinit var textViewNumber: TextView

        fun populate(view: View, number: Int, titleId: Int) {
            ButterKnife.bind(this, view)
            textViewNumber.text = number.toString()
            textViewHeader.setText(titleId)
        }
    }
}
