/*
 * Bottom sheet that shows a BonusMessage's title and HTML text with a rate-app button, and hands
 * its button clicks to AppReviewActionPresenter, which answers through the AppReviewActionView
 * methods. The main button opens this package's store page if the user is logged in, and otherwise
 * shows an auth-required dialog. When the store returns RESULT_CANCELED for request code 0, the
 * sheet calls loadSocialBonus with MARKET_VK_KEY, and the progress dialog, message or error come
 * back through the view. The presenter is attached in onViewCreated after injection and binding,
 * and detached in onDestroyView.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.appreview

import android.app.Activity
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import javax.inject.Inject
import timber.log.Timber
import ru.pandao.client.R
import store.panda.client.data.remote.dataresponses.BonusMessage
import store.panda.client.presentation.base.BaseBottomSheetDialog
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.main.MainActivity
import store.panda.client.presentation.util.DialogFactory
import store.panda.client.presentation.util.EmptyDialogHelper
import store.panda.client.presentation.util.MainTab
import store.panda.client.presentation.util.UiUtils

class AppReviewActionBottomSheetFragment : BaseBottomSheetDialog(), AppReviewActionView {

    @BindView(R.id.text_view_title) lateinit var textViewTitle: TextView
    @BindView(R.id.main_container) lateinit var rootView: View
    @BindView(R.id.text_view_description) lateinit var textViewDescription: TextView
    @BindView(R.id.button_main) lateinit var buttonMain: Button

    @Inject lateinit var alertDialogFactory: DialogFactory
    @Inject lateinit var rewardedActionPresenter: AppReviewActionPresenter

    private lateinit var unbinder: Unbinder
    /**
     * Set only by showProgressDialog, so hideProgressDialog does nothing when no dialog was shown.
     */
    private var progressDialog: ProgressDialog? = null

    override fun showAuthNeededDialog() {
        alertDialogFactory.createAuthRequiredDialogById(activity, R.string.bonus_info_dialog_auth_needed, object: DialogFactory.DialogCallback {
            override fun onPositive() {
                rewardedActionPresenter.openAuthorizationScreen()
            }

            override fun onNegative() {
                // Here `this` is the anonymous DialogCallback, not the fragment.
                EmptyDialogHelper.attach(this)
            }
        }).show()
    }

    override fun hideProgressDialog() {
        progressDialog?.dismiss()
    }

    /**
     * Request code 0 is the one openMarketPage uses, so a cancelled return from the store page,
     * such as resultCode 0 with requestCode 0, calls loadSocialBonus("market"). Other result codes
     * go to super, and cancelled results with other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_CANCELED) {
            super.onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == 0) {
            rewardedActionPresenter.loadSocialBonus(MARKET_VK_KEY)
        }
    }

    @OnClick(R.id.button_close) @Suppress("UNUSED")
    fun onCloseButtonClicked() {
        rewardedActionPresenter.dismissView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_fragment_rewarded_action, container, false)
    }

    /**
     * The progress dialog is dismissed first so it is not left on screen after the views are
     * unbound and the presenter detached.
     */
    override fun onDestroyView() {
        hideProgressDialog()
        unbinder.unbind()
        rewardedActionPresenter.detachView()
        super.onDestroyView()
    }

    @OnClick(R.id.button_main) @Suppress("UNUSED")
    fun onMainButtonClicked() {
        rewardedActionPresenter.onMainButtonClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseDaggerActivity).activityComponent().inject(this)
        unbinder = ButterKnife.bind(this, view)
        rewardedActionPresenter.attachView(this)

        // The cast throws if the arguments or the BonusMessage are missing, so create the sheet
        // through newInstance.
        val bonusMessage = arguments?.getParcelable<BonusMessage>(FIELD_BONUS_MESSAGE) as BonusMessage
        textViewTitle.text = bonusMessage.title
        textViewDescription.text = Html.fromHtml(bonusMessage.text)
        buttonMain.text = getString(R.string.bonus_button_rate_app)
    }

    override fun showMessage(message: String) {
        // context!! throws if the fragment is no longer attached when the presenter reports a
        // message.
        val builder = AlertDialog.Builder(context!!)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.dialog_action_ok, DismissClickListener.DISMISS_LISTENER)
        builder.create().show()
    }

    override fun requestDismiss() {
        dismiss()
    }

    override fun showAuthorizationScreen() {
        startActivity(MainActivity.createStartIntentNewTask(activity, MainTab.TAB_PROFILE))
    }

    override fun showProgressDialog() {
        val dialog = ProgressDialog(context!!)
        dialog.setMessage(getString(R.string.dialog_progress_message))
        dialog.show()
        // This reference is kept so hideProgressDialog and onDestroyView can dismiss the dialog.
        this.progressDialog = dialog
    }

    override fun showError(error: String) {
        UiUtils.showSnackbar(rootView, error)
    }

    override fun openMarketPage() {
        try {
            startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_PREFIX_URL + activity?.packageName)), 0)
        } catch (e: ActivityNotFoundException) {
            try {
                startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse(HTTPS_GOOGLE_PLAY_COM_STORE_APPS_DETAILS_ID + activity?.packageName)), 0)
            } catch (ex: ActivityNotFoundException) {
                Timber.e(ex)
            }
        }
    }

    /**
     * One shared instance, whose only action is to close the dialog it is attached to.
     */
    private class DismissClickListener : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        companion object {

            val DISMISS_LISTENER = DismissClickListener()
        }
    }

    companion object {

        fun newInstance(bonusMessage: BonusMessage): AppReviewActionBottomSheetFragment {
            val bottomSheetFragment = AppReviewActionBottomSheetFragment()
            val args = Bundle()
            args.putParcelable(FIELD_BONUS_MESSAGE, bonusMessage)
            bottomSheetFragment.arguments = args
            return bottomSheetFragment
        }

        /**
         * Passed to loadSocialBonus as the socialType after returning from the store.
         */
        const val MARKET_VK_KEY = "market"
        private const val MARKET_PREFIX_URL = "market://details?id="
        private const val HTTPS_GOOGLE_PLAY_COM_STORE_APPS_DETAILS_ID = "https://play.google.com/store/apps/details?id="
        private const val FIELD_BONUS_MESSAGE = "bonus message"
    }
}
