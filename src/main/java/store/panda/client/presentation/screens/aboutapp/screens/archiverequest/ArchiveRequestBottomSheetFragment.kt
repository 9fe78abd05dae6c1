/*
 * Shows a bottom sheet with a request message and a slide-to-unlock control. Completing the slide
 * makes ArchiveRequestPresenter show progress and refresh the user profile. On success the sheet
 * vibrates, asks the host to reload and dismisses itself. On failure it resets the slider and
 * shows the error in a snackbar. While the refresh runs the sheet cannot be cancelled. The views
 * and presenter are set up in onViewCreated, but the slide view is handed to the base dialog only
 * in onActivityCreated.
 */
package store.panda.client.presentation.screens.aboutapp.screens.archiverequest

import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.support.design.widget.CoordinatorLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import javax.inject.Inject

import ru.pandao.client.R

import store.panda.client.data.model.PersonalDataRequestMessage
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.base.BaseSlideBottomSheetDialog
import store.panda.client.presentation.screens.aboutapp.ReloadListener
import store.panda.client.presentation.util.UiUtils
import store.panda.client.presentation.views.slidetounlock.OnUnlockListener
import store.panda.client.presentation.views.slidetounlock.SlideToUnlockView

class ArchiveRequestBottomSheetFragment : BaseSlideBottomSheetDialog(), ArchiveRequestView {

    companion object {

        /**
         * Stores the message in the arguments bundle, which onViewCreated reads back with a null
         * assertion.
         */
        fun newInstance(personalDataRequestMessage: PersonalDataRequestMessage): ArchiveRequestBottomSheetFragment {
            val fragment = ArchiveRequestBottomSheetFragment()

            val args = Bundle()
            args.putParcelable(ARG_PERSONAL_DATA_REQUEST_MESSAGE, personalDataRequestMessage)

            fragment.arguments = args

            return fragment;
        }

        private const val ARG_PERSONAL_DATA_REQUEST_MESSAGE = "personal data request message"
    }

    @BindView(R.id.coordinator_layout)
    lateinit var coordinatorLayout: CoordinatorLayout

    @BindView(R.id.small_slide_to_unlock_view)
    lateinit var slideToUnlockView: SlideToUnlockView

    @BindView(R.id.text_view_request_message)
    lateinit var textViewRequestMessage: TextView

    @BindView(R.id.view_close)
    lateinit var viewClose: ImageView

    @BindView(R.id.view_progress)
    lateinit var viewProgress: View

    @Inject
    lateinit var presenter: ArchiveRequestPresenter

    private lateinit var unbinder: Unbinder

    private var listener: ReloadListener? = null

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The activity takes precedence over the parent fragment as reload listener. If neither
        // implements ReloadListener, reload becomes a no-op.
        listener = context as? ReloadListener ?: parentFragment as? ReloadListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bottom_fragment_archive_request, container, false)
    }

    override fun onDestroyView() {
        // The presenter is detached before the views are unbound here, which is the reverse of the
        // order used in the archive-is-ready sheet.
        presenter.detachView()
        unbinder.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseDaggerActivity).activityComponent().inject(this)
        unbinder = ButterKnife.bind(this, view)

        presenter.attachView(this)

        slideToUnlockView.setSlideToUnlockListener(object : OnUnlockListener {
            override fun onUnlock() {
                presenter.onSlideUnlocked()
            }
        })

        viewClose.setOnClickListener { presenter.onCloseClicked() }

        val personalDataRequestMessage = arguments?.getParcelable<PersonalDataRequestMessage>(ARG_PERSONAL_DATA_REQUEST_MESSAGE)

        // Throws if the fragment was not created with the message argument.
        presenter.loadRequestMessage(personalDataRequestMessage!!)
    }

    override fun requestDismiss() {
        dismiss()
    }

    override fun showRequestMessage(text: String) {
        textViewRequestMessage.text = text
    }

    override fun showError(text: String) {
        UiUtils.showSnackbar2(coordinatorLayout, text)
    }

    override fun vibrate() {
        // The as? cast means a missing vibrator service just skips the 500 ms vibration. The
        // context!! throws if the fragment is no longer attached.
        val v = context!!.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        v?.vibrate(500)
    }

    override fun reload() {
        listener?.onReloadRequested()
    }

    override fun showLoading() {
        viewProgress.visibility = View.VISIBLE
        // Stops back-press and outside-touch dismissal while the refresh is running. hideLoading
        // restores both.
        isCancelable = false
    }

    override fun hideLoading() {
        viewProgress.visibility = View.GONE
        isCancelable = true
    }

    override fun resetSlider() {
        // Returns the slider to its start so the user can slide again after a failed refresh.
        slideToUnlockView.resetPosition()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The slide view is passed to bindSlideView only after the activity exists, not in
        // onViewCreated.
        bindSlideView(slideToUnlockView)
    }
}
