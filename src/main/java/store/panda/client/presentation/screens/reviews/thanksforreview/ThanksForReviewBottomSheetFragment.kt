/*
 * Shows a bottom sheet whose OK and close taps both lead, through the presenter, to dismissing the
 * dialog, and whose dismissal is reported to a host listener. The host listener is resolved in
 * onAttach from the activity or the parent fragment. onViewCreated then injects the presenter,
 * binds the views and attaches the presenter. onActivityCreated hooks the dialog's dismiss
 * listener to that host listener. onDestroyView detaches the presenter and then releases the
 * bindings.
 */
package store.panda.client.presentation.screens.reviews.thanksforreview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import ru.pandao.client.R
import store.panda.client.presentation.base.BaseBottomSheetDialog
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.util.dismissiblebottomfragment.DismissibleView
import javax.inject.Inject

class ThanksForReviewBottomSheetFragment : BaseBottomSheetDialog(), DismissibleView {

    // <editor-fold desc="Static">
    companion object {

        @JvmStatic
        fun newInstance(): ThanksForReviewBottomSheetFragment {
            return ThanksForReviewBottomSheetFragment()
        }
    }
    // </editor-fold>

    // <editor-fold desc="Fields">
    private lateinit var unbinder: Unbinder

    /**
     * Assigned in onAttach and read only when the dialog's dismiss listener fires.
     */
    private lateinit var onWidgetDismissListener: OnWidgetDismissListener

    @BindView(R.id.text_view_title)
    lateinit var textViewTitle: TextView
    @BindView(R.id.text_view_description)
    lateinit var textViewDescription: TextView
    @BindView(R.id.button_ok)
    lateinit var buttonOk: Button

    @Inject
    lateinit var presenter: ThanksForReviewPresenter
    // </editor-fold>

    // <editor-fold desc="OnCreateView">
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog, not the container, takes ownership of this
        // view.
        return inflater.inflate(R.layout.bottom_fragment_thanks_for_review, container, false)
    }
    // </editor-fold>

    // <editor-fold desc="OnDestroyView">
    override fun onDestroyView() {
        // The presenter is detached before the bindings are released.
        presenter.detachView()
        unbinder.unbind()
        super.onDestroyView()
    }
    // </editor-fold>

    // <editor-fold desc="OnViewCreated">
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseDaggerActivity).activityComponent().inject(this)
        unbinder = ButterKnife.bind(this, view)
        // The presenter is attached after binding, so any view call it makes can reach the bound
        // fields.
        presenter.attachView(this)
        // The OK button is wired by hand, while the close text uses @OnClick; both go through the
        // presenter to requestDismiss.
        buttonOk.setOnClickListener({
            presenter.onOkClicked()
        })
    }
    // </editor-fold>

    // <editor-fold desc="Fragment Methods">
    override fun requestDismiss() {
        // Dismissing the dialog triggers the dismiss listener set in onActivityCreated, which
        // notifies the host.
        dismiss()
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The activity is checked first, so if both the activity and the parent fragment implement
        // the listener, the activity wins; if neither does, attaching fails with
        // IllegalArgumentException.
        onWidgetDismissListener = when {
            context is OnWidgetDismissListener -> context
            parentFragment is OnWidgetDismissListener -> parentFragment as OnWidgetDismissListener
            else -> throw IllegalArgumentException("Activity or parent fragment must implement OnWidgetDismissListener")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A dialog OnDismissListener fires on every dismissal, whether from OK, close or any other
        // dismiss, so the host hears of each one.
        dialog.setOnDismissListener({ onWidgetDismissListener.onWidgetDismiss() })
    }
    // </editor-fold>

    // <editor-fold desc="Views Callbacks">
    @OnClick(R.id.text_view_close)
    fun onCloseButtonClicked() {
        // Uses the same presenter path as the OK button.
        presenter.onCloseClicked()
    }
    // </editor-fold>
}
