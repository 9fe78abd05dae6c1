/*
 * Shows a bottom sheet where the user confirms account deletion with a slide gesture, and hands
 * every decision to DeleteAccountPresenter. onViewCreated injects the presenter, binds the views,
 * attaches itself and wires up the slider and close button. The presenter then calls back through
 * the DeleteAccountView methods to set the text, toggle the progress overlay, vibrate, show errors
 * or restart at the start screen. The sheet must be built with create, since its message is read
 * from the arguments.
 */
package store.panda.client.presentation.screens.aboutapp.screens.deleteaccount

import android.content.Context
import android.content.Intent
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

import store.panda.client.data.model.DestroyUserMessage
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.base.BaseSlideBottomSheetDialog
import store.panda.client.presentation.screens.start.DifferentStartActivity
import store.panda.client.presentation.util.UiUtils
import store.panda.client.presentation.views.slidetounlock.SlideToUnlockView

class DeleteAccountBottomSheetFragment : BaseSlideBottomSheetDialog(), DeleteAccountView {

    private lateinit var unbinder: Unbinder

    @Inject lateinit var presenter: DeleteAccountPresenter

    /**
     * These are set only by ButterKnife.bind in onViewCreated, so none of them may be read before
     * that runs.
     */
    @BindView(R.id.coordinator)            lateinit var coordinatorLayout: CoordinatorLayout
    @BindView(R.id.textView_deleteAccount) lateinit var textViewDeleteAccount: TextView
    @BindView(R.id.slideToUnlock)          lateinit var slideToUnlockView: SlideToUnlockView
    @BindView(R.id.view_close)             lateinit var viewClose: ImageView
    @BindView(R.id.view_progress)          lateinit var viewProgress: View


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseDaggerActivity).activityComponent().inject(this)

        unbinder = ButterKnife.bind(this, view)
        presenter.attachView(this)

        slideToUnlockView.setSlideToUnlockListener { presenter.deleteAccount() }
        viewClose.setOnClickListener { presenter.onCloseClick() }

        // The double bang throws if the fragment was built without create, because then no message
        // is stored under DESTROY_USER_MESSAGE.
        val destroyUserMessage = arguments?.getParcelable<DestroyUserMessage>(DESTROY_USER_MESSAGE)!!
        presenter.showDestroyUserMessage(destroyUserMessage)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onViewCreated, so the slider is already bound when the base class
        // receives it.
        bindSlideView(slideToUnlockView)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bottom_fragment_delete_account, container, false)
    }


    override fun onDestroyView() {
        // Teardown reverses the setup order: the presenter is detached before the views are
        // unbound.
        presenter.detachView()
        unbinder.unbind()
        super.onDestroyView()
    }


    override fun requestDismiss() {
        dismiss()
    }


    override fun showLoading() {
        viewProgress.visibility = View.VISIBLE
        // While the request runs, back presses and outside taps cannot dismiss the sheet;
        // hideLoading turns this back on.
        isCancelable = false
    }


    override fun hideLoading() {
        viewProgress.visibility = View.GONE
        isCancelable = true
    }


    override fun setDeleteAccountText(text: String) {
        textViewDeleteAccount.text = text
    }


    override fun vibrate() {
        // The safe cast leaves vibrator null if the service is not a Vibrator, and the call below
        // is then skipped; context!! throws if the fragment is detached.
        val vibrator = context!!.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        @Suppress("DEPRECATION")
        vibrator?.vibrate(500)
    }


    override fun openStartScreen() {
        val intent = DifferentStartActivity.createStartIntent(context, false)
        // Start over in a fresh task, dropping the whole back stack
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }


    override fun showError(text: String) {
        UiUtils.showSnackbar2(coordinatorLayout, text)
    }


    override fun resetSlider() {
        // Called after a failed request, so the user can slide again to retry.
        slideToUnlockView.resetPosition()
    }


    companion object {
        /**
         * Bundle key shared by create and onViewCreated; both must use it for the message to
         * arrive.
         */
        private const val DESTROY_USER_MESSAGE = "destroy user message"

        fun create(destroyUserMessage: DestroyUserMessage): DeleteAccountBottomSheetFragment {
            val fragment = DeleteAccountBottomSheetFragment()
            val args = Bundle()
            // The framework keeps arguments when it recreates the fragment, so the message is
            // still there after a rotation.
            args.putParcelable(DESTROY_USER_MESSAGE, destroyUserMessage)
            fragment.arguments = args
            return fragment
        }
    }

}
