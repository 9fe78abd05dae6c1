/*
 * Shows a bottom sheet for sharing the user's personal promocode, built from a BonusMessage and an
 * authenticated flag that the companion factories store in the arguments. onViewCreated injects,
 * binds and attaches the presenter, fills in the texts, and picks the button label and promocode
 * visibility from the flag. Every button click goes to SharePromocodeActionPresenter, which calls
 * back into the SharePromocodeActionView methods here. Two fields are shared state: bonusMessage,
 * set in onViewCreated, and marketLinkParams, set in onStart. Both are read later when sharing or
 * copying, so those callbacks rely on the view having been created and started.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.sharepromocode

import android.content.Intent
import android.net.Uri
import android.os.Bundle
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
import ru.pandao.client.R
import store.panda.client.data.remote.dataresponses.BonusMessage
import store.panda.client.analytics.Analytics
import store.panda.client.presentation.base.BaseBottomSheetDialog
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.main.MainActivity
import store.panda.client.presentation.util.ClipboardHelper
import store.panda.client.presentation.util.DialogFactory
import store.panda.client.presentation.util.EmptyDialogHelper
import store.panda.client.presentation.util.MainTab
import store.panda.client.presentation.util.UiUtils
import java.util.Locale
import javax.inject.Inject

class SharePromocodeActionBottomSheetFragment : BaseBottomSheetDialog(), SharePromocodeActionView {

    @BindView(R.id.text_view_title)
    lateinit var textViewTitle: TextView

    @BindView(R.id.text_view_description)
    lateinit var textViewDescription: TextView

    @BindView(R.id.text_view_promocode)
    lateinit var textViewPromocode: TextView

    @BindView(R.id.button_main)
    lateinit var buttonMain: Button

    @BindView(R.id.root_view)
    lateinit var rootView: View

    @BindView(R.id.promocode_container)
    lateinit var promocodeContainer: View

    @Inject
    lateinit var sharePromocodeActionPresenter: SharePromocodeActionPresenter

    @Inject
    lateinit var pandaoClipboardManager: ClipboardHelper

    @Inject
    lateinit var alertDialogFactory: DialogFactory

    private lateinit var unbinder: Unbinder

    /**
     * Kept after onViewCreated for copyPromocode and sentPersonalPromoCode; because it is
     * lateinit, reading it before onViewCreated throws.
     */
    private lateinit var bonusMessage: BonusMessage

    private lateinit var marketLinkParams: String

    companion object {

        @JvmStatic
        fun newInstance(bonusMessage: BonusMessage): SharePromocodeActionBottomSheetFragment {
            return newInstanceAuthenticated(bonusMessage, true)
        }

        fun newInstanceAuthenticated(bonusMessage: BonusMessage, isAuthenticated: Boolean): SharePromocodeActionBottomSheetFragment {
            // The analytics event is sent on every call, when the fragment is created, whether or
            // not it is shown afterwards.
            Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRANSITION_TO_MY_PROMOCODE)

            val sharePromocodeActionBottomSheetFragment = SharePromocodeActionBottomSheetFragment()
            val args = Bundle()
            args.putParcelable("bonus_message", bonusMessage)
            // Read back in onViewCreated, where a missing value falls back to false.
            args.putBoolean("authenticated", isAuthenticated)
            sharePromocodeActionBottomSheetFragment.arguments = args
            return sharePromocodeActionBottomSheetFragment
        }
    }

    override fun onStart() {
        super.onStart()
        // Language parameter appended to the store link
        val locale = Locale.getDefault()
        // Example: a default locale with language "en" gives "&hl=en". The value is recomputed on
        // every onStart, so a locale change takes effect the next time the sheet starts.
        marketLinkParams = "&hl=" + locale.language
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_fragment_share_promocode_action, container, false)
    }

    override fun onDestroyView() {
        unbinder.unbind()
        sharePromocodeActionPresenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseDaggerActivity).activityComponent().inject(this)
        unbinder = ButterKnife.bind(this, view)

        sharePromocodeActionPresenter.attachView(this)
        // A null arguments bundle and a missing key both give false, and the sheet then shows the
        // signed-out variant.
        val authenticated = arguments?.getBoolean("authenticated") ?: false

        // The key must match "bonus_message" in newInstanceAuthenticated; a missing message makes
        // the cast throw.
        val message = arguments?.getParcelable<BonusMessage>("bonus_message") as BonusMessage
        with(message) {
            textViewTitle.text = title
            textViewDescription.text = Html.fromHtml(text)
            textViewPromocode.text = promocode
        }
        bonusMessage = message

        // Authenticated users see the promocode and an invite-friends button. Others get a
        // get-promocode button with the promocode hidden, and their click leads to the sign-in
        // dialog.
        when (authenticated) {
            true -> {
                buttonMain.text = getString(R.string.points_action_button_title_invite_friends)
                promocodeContainer.visibility = View.VISIBLE
            }
            else -> {
                buttonMain.text = getString(R.string.points_action_button_title_get_promocode)
                promocodeContainer.visibility = View.GONE
            }
        }
        // The flag is captured in the listener, so the presenter can choose between sharing and
        // asking for sign-in without reading the arguments again.
        buttonMain.setOnClickListener { sharePromocodeActionPresenter.onMainButtonClicked(authenticated) }
    }

    override fun sentPersonalPromoCode(points: String) {
        with(Intent(Intent.ACTION_SEND)) {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, getString(
                    R.string.profile_main_share_promo,
                    bonusMessage.promocode,
                    getString(R.string.app_name),
                    points
            )
                    + "\n" + Uri.parse("https://play.google.com/store/apps/details" + "?id="
                    + activity?.packageName
                    + marketLinkParams))
            // Wrapping the intent in a chooser makes the user pick the sharing app each time.
            startActivity(Intent.createChooser(this, getString(R.string.profile_promocode_share_title)))
        }

    }

    override fun showAuthNeededDialog() {
        // A positive answer continues to the presenter, which opens the authorization screen; the
        // negative branch does not call the presenter.
        alertDialogFactory.createAuthRequiredDialogById(
                context,
                R.string.bonus_info_dialog_auth_needed,
                object : DialogFactory.DialogCallback {
                    override fun onNegative() {
                        EmptyDialogHelper.attach(this)
                    }

                    override fun onPositive() {
                        sharePromocodeActionPresenter.onAuthorizationConfirmed()
                    }

                }).show()
    }

    override fun copyPromocode() {
        // Copies the promocode from the stored bonusMessage rather than from the text view, then
        // confirms with a snackbar on the root view.
        pandaoClipboardManager.copyToClipboard(context, bonusMessage.promocode)
        UiUtils.showSnackbar(rootView, getString(R.string.common_copied))
    }

    override fun requestDismiss() {
        dismiss()
    }

    override fun showAuthorizationScreen() {
        // Opens MainActivity on the profile tab as a new task instead of navigating inside this
        // sheet; the sheet itself is not dismissed here.
        startActivity(MainActivity.createStartIntentNewTask(context, MainTab.TAB_PROFILE))
    }

    @OnClick(R.id.copy_promocode)
    fun onCopyButtonClicked() {
        sharePromocodeActionPresenter.onCopyClicked()
    }

    @OnClick(R.id.button_close)
    fun onCloseButtonClicked() {
        sharePromocodeActionPresenter.onCloseClicked()
    }

}
