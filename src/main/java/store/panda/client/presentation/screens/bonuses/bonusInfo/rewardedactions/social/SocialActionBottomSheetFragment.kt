/*
 * Shows a bottom sheet that offers a bonus for joining or sharing to Odnoklassniki, VK, Instagram
 * or Facebook, choosing the join or share layout from a fragment argument. Button clicks go to
 * SocialActionPresenter as a network code ("ok", "vk", "in", "fb"), and the presenter calls back
 * through the SocialActionView methods to open a group page, post through an SDK, or show
 * progress, errors and messages. The presenter must hand over the SDK objects and result callbacks
 * through registerSocialCallbacks and setSocialNetworkCallbacks before any SDK-based method or
 * onActivityResult runs. External screens return through onActivityResult, which passes each
 * result to the SDK that owns it or asks the presenter for the bonus.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.social

import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import ru.pandao.client.R

import store.panda.client.data.model.Price
import store.panda.client.data.remote.dataresponses.BonusMessage
import store.panda.client.presentation.base.BaseBottomSheetDialog
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.main.MainActivity
import store.panda.client.presentation.util.DialogFactory
import store.panda.client.presentation.util.EmptyDialogHelper
import store.panda.client.presentation.util.MainTab
import store.panda.client.presentation.util.PriceFormatter
import store.panda.client.presentation.util.SocialNetworkHolder
import store.panda.client.presentation.util.UiUtils

class SocialActionBottomSheetFragment : BaseBottomSheetDialog(), SocialActionView {
	companion object Factory {
		/**
		 * Both values go into the arguments Bundle, so they are restored when the fragment is
		 * recreated; the string keys must match the ones read in onCreateView and onViewCreated.
		 */
		fun newInstance(bonusMessage: BonusMessage, isPostSharing: Boolean): SocialActionBottomSheetFragment {
			val fragment = SocialActionBottomSheetFragment()
			val args = Bundle()
			args.putParcelable("bonus message", bonusMessage)
			args.putBoolean("is post sharing", isPostSharing)
			fragment.arguments = args
			return fragment
		}
	}

	@Inject
	lateinit var socialActionPresenter: SocialActionPresenter
	@Inject
	lateinit var alertDialogFactory: DialogFactory

	@BindView(R.id.text_view_social_action_title)
	lateinit var textViewTitle: TextView
	@BindView(R.id.text_view_social_action_description)
	lateinit var textViewDescription: TextView
	@BindView(R.id.button_instagram_enter)
	lateinit var buttonInstagramEnter: View
	@BindView(R.id.main_layout)
	lateinit var rootView: View

	private lateinit var unbinder: Unbinder
	private var progressDialog: ProgressDialog? = null
	private lateinit var odnoklassniki: ru.ok.android.sdk.Odnoklassniki
	private lateinit var facebookCallbackManager: com.facebook.CallbackManager
	private lateinit var socialNetworkCallbacks: SocialNetworkHolder.SocialNetworkCallbacks

	/**
	 * Has no state, so one shared instance closes every bonus message dialog.
	 */
	private object DismissClickListener : DialogInterface.OnClickListener {
		override fun onClick(di: DialogInterface, i: Int) {
			di.dismiss()
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val layoutId: Int
		// A missing arguments Bundle or flag gives false, so the join layout is used.
		if (arguments?.getBoolean("is post sharing") == true) {
			layoutId = R.layout.bottom_fragment_social_action_share
		} else {
			layoutId = R.layout.bottom_fragment_social_action_join
		}
		return inflater.inflate(layoutId, container, false)
	}

	/**
	 * Order matters: injection supplies the presenter, binding fills the view fields, and only
	 * then can the presenter attach and initialize. The cast fails if the host activity is not a
	 * BaseDaggerActivity.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		(activity as BaseDaggerActivity).activityComponent().inject(this)
		unbinder = ButterKnife.bind(this, view)

		socialActionPresenter.attachView(this)

		buttonInstagramEnter.background = android.support.v7.content.res.AppCompatResources.getDrawable(context!!, R.drawable.bg_instagram_rectangle)

		// Throws if the "bonus message" argument is missing, because the cast does not allow null.
		val bonusMessage = arguments?.getParcelable<BonusMessage>("bonus message") as BonusMessage
		textViewTitle.text = bonusMessage.title
		textViewDescription.text = Html.fromHtml(bonusMessage.text)
		socialActionPresenter.initialize(arguments?.getBoolean("is post sharing")!!)
	}

	/**
	 * Request codes started by this class are 2 for Facebook, 3 for Odnoklassniki and 4 for
	 * Instagram. A non-canceled result goes first to the Odnoklassniki OAuth or posting handler,
	 * then to VK; only when VK does not claim it does the Facebook manager see it. A canceled
	 * result grants the join bonus for codes 2 and 3, or the Instagram bonus for code 4. For
	 * example, RESULT_CANCELED with code 4 calls requestBonus("in").
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		if (resultCode != Activity.RESULT_CANCELED) {
			if (ru.ok.android.sdk.Odnoklassniki.instance.isActivityRequestOAuth(requestCode)) {
				odnoklassniki.onAuthActivityResult(requestCode, resultCode, data, socialNetworkCallbacks.getOdnoklassnikiAuthListener())
			} else if (odnoklassniki.isActivityRequestPost(requestCode)) {
				odnoklassniki.onActivityResultResult(requestCode, resultCode, data, socialNetworkCallbacks.getOdnoklassnikiPostCallback())
			} else if (!com.vk.sdk.VKSdk.onActivityResult(requestCode, resultCode, data, socialNetworkCallbacks.getVkAuthCallback())) {
				facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
				// Code 3 with RESULT_OK also requests the Odnoklassniki join bonus, after the
				// Facebook manager has had the result.
				if (resultCode == Activity.RESULT_OK && requestCode == 3) {
					socialActionPresenter.requestJoinBonus("ok")
				}
				super.onActivityResult(requestCode, resultCode, data)
			}
		} else {
			if (requestCode == 2) {
				socialActionPresenter.requestJoinBonus("fb")
			} else {
				if (requestCode == 3) {
					socialActionPresenter.requestJoinBonus("ok")
				} else if (requestCode == 4) {
					socialActionPresenter.requestBonus("in")
				}
			}
		}
	}

	@OnClick(R.id.button_close_fragment)
	fun onCloseButtonClicked() {
		socialActionPresenter.dismissScreen()
	}

	@OnClick(R.id.button_ok_enter, R.id.button_ok_post)
	fun onOKButtonClicked() {
		socialActionPresenter.performSocialAction("ok")
	}

	@OnClick(R.id.button_vk_enter, R.id.button_vk_post)
	fun onVKButtonClicked() {
		socialActionPresenter.performSocialAction("vk")
	}

	@OnClick(R.id.button_instagram_enter, R.id.button_instagram_post)
	fun onInstagramButtonClicked() {
		socialActionPresenter.performSocialAction("in")
	}

	@OnClick(R.id.button_facebook_enter, R.id.button_facebook_post)
	fun onFacebookButtonClicked() {
		socialActionPresenter.performSocialAction("fb")
	}

	/**
	 * Must be called before onActivityResult, the OK share methods, showOkShare or
	 * showFacebookShare run. Otherwise those lateinit fields throw.
	 */
	override fun registerSocialCallbacks(odnoklassniki: ru.ok.android.sdk.Odnoklassniki, facebookCallbackManager: com.facebook.CallbackManager) {
		this.odnoklassniki = odnoklassniki
		this.facebookCallbackManager = facebookCallbackManager
	}

	/**
	 * When not logged in, VK login asks for the "wall" and "groups" scopes, and its result comes
	 * back through the VK branch of onActivityResult.
	 */
	override fun showVkLogin() {
		if (com.vk.sdk.VKSdk.isLoggedIn()) {
			val request = com.vk.sdk.api.VKApi.groups().join(com.vk.sdk.api.VKParameters().apply { put("group_id", "YOUR_GROUP_ID") })
			request.executeWithListener(socialNetworkCallbacks.getVkJoinCallback())
		} else {
			com.vk.sdk.VKSdk.login(activity!!, *arrayOf("wall", "groups"))
		}
	}

	/**
	 * The post is built only when a VK token exists; otherwise login is started and nothing is
	 * posted on this call.
	 */
	override fun showVkShareBonus(points: Int) {
		val vkAccessToken = com.vk.sdk.VKSdk.getAccessToken()
		if (vkAccessToken != null) {
			val vkRequest = com.vk.sdk.api.VKApi.wall()
					.post(buildVkShareRequest(vkAccessToken.userId, points))!!
			vkRequest.setModelClass(com.vk.sdk.api.model.VKWallPostResult::class.java)
			vkRequest.executeWithListener(socialNetworkCallbacks.getVkPostCallback())
		} else {
			com.vk.sdk.VKSdk.login(activity!!, *arrayOf("wall", "groups"))
		}
	}

	/**
	 * Opens the group page with the Odnoklassniki app when it is installed. Otherwise the
	 * missing-package error is only logged and the chooser lets any handler of the link open it.
	 */
	override fun showOkLogin() {
		activity?.let {
			val loginToGroupIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://ok.ru/group/example_shop"))
			try {
				activity!!.packageManager.getPackageInfo("ru.ok.android", PackageManager.GET_ACTIVITIES)
				loginToGroupIntent.`package` = "ru.ok.android"
			} catch (e: PackageManager.NameNotFoundException) {
				timber.log.Timber.e(e)
			}

			val chooserIntent = Intent.createChooser(loginToGroupIntent, getString(R.string.bonus_info_join_in_social))
			it.startActivityForResult(chooserIntent, 3)
		}
	}

	override fun showOkShareBonus(points: Int) {
		// Every "//" sequence is removed from the serialized JSON before it is passed to posting.
		val requestJson = buildOkShareJson(points).toString().replace("//", "")
		odnoklassniki.performPosting(activity!!, requestJson, false, null)
	}

	override fun showOkShareError() {
		// Starts Odnoklassniki authorization, whose result arrives in the OAuth branch of
		// onActivityResult.
		odnoklassniki.requestAuthorization(activity!!, "okauth://okYOUR_APP_ID", ru.ok.android.sdk.util.OkAuthType.ANY, "VALUABLE_ACCESS")
	}

	override fun showFacebookLogin() {
		activity?.let {
			val loginToGroupIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example_shop/?ref=aymt_homepage_panel"))
			val loginToGroupChooserIntent = Intent.createChooser(loginToGroupIntent, getString(R.string.bonus_info_join_in_social))
			it.startActivityForResult(loginToGroupChooserIntent, 2)
		}
	}

	override fun showInstagramLogin() {
		activity?.let {
			val loginToGroupIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example_shop/"))

			try {
				activity!!.packageManager.getPackageInfo("com.instagram.android", PackageManager.GET_ACTIVITIES)
				loginToGroupIntent.`package` = "com.instagram.android"
			} catch (e: PackageManager.NameNotFoundException) {
				timber.log.Timber.e(e)
			}

			val loginToGroupChooserIntent = Intent.createChooser(loginToGroupIntent, getString(R.string.bonus_info_join_in_social))
			it.startActivityForResult(loginToGroupChooserIntent, 4)
		}
	}

	/**
	 * The callback is registered each time a dialog is built. If the SDK reports that link content
	 * cannot be shown, the method does nothing and nothing is reported.
	 */
	override fun showFacebookShare() {
		val facebookShareDialog = com.facebook.share.widget.ShareDialog(this)
		facebookShareDialog.registerCallback(facebookCallbackManager, socialNetworkCallbacks.getFacebookCallback())
		if (com.facebook.share.widget.ShareDialog.canShow(com.facebook.share.model.ShareLinkContent::class.java)) {
			facebookShareDialog.show(com.facebook.share.model.ShareLinkContent.Builder()
					.setContentUrl(Uri.parse("https://shop.example/social/fb"))
					.build())
		}
	}

	/**
	 * getPackageInfo throws when Instagram is missing, so no share intent is built and the
	 * presenter gets an error message instead. The image is a drawable addressed by an
	 * android.resource URI with this app's package name and the resource id.
	 */
	override fun showInstagramShare() {
		try {
			activity!!.packageManager.getPackageInfo("com.instagram.android", PackageManager.GET_ACTIVITIES)
			val shareIntent = Intent(Intent.ACTION_SEND)
			shareIntent.type = "image/*"
			shareIntent.`package` = "com.instagram.android"
			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("android.resource://" + activity!!.packageName
					+ "/" + R.drawable.instagram_share))
			val chooserIntent = Intent.createChooser(shareIntent, getString(R.string.bonus_info_share_social_post_in))
			// Started from the fragment rather than from the activity, so the result for code 4
			// reaches this class's onActivityResult.
			startActivityForResult(chooserIntent, 4)
		} catch (e: PackageManager.NameNotFoundException) {
			socialActionPresenter.reportError(getString(R.string.points_action_error_alert_inst_message))
			timber.log.Timber.e(e)
		}
	}

	override fun setSocialNetworkCallbacks(socialNetworkCallbacks: SocialNetworkHolder.SocialNetworkCallbacks) {
		this.socialNetworkCallbacks = socialNetworkCallbacks
	}

	override fun requestDismiss() {
		dismiss()
	}

	override fun showBonusMessage(message: String) {
		val alertDialog = android.support.v7.app.AlertDialog.Builder(context!!)
		alertDialog.setMessage(message)
		alertDialog.setPositiveButton(R.string.dialog_action_ok, DismissClickListener)
		alertDialog.create().show()
	}

	override fun showError(error: String) {
		UiUtils.showSnackbar(rootView, error)
	}

	/**
	 * Does nothing if no progress dialog has been shown yet.
	 */
	override fun hideProgressDialog() {
		progressDialog?.dismiss()
	}

	/**
	 * The new dialog replaces the stored reference, so hideProgressDialog only dismisses the
	 * latest one.
	 */
	override fun showProgressDialog() {
		val dialog = ProgressDialog(context!!)
		dialog.setMessage(getString(R.string.dialog_progress_message))
		dialog.show()
		progressDialog = dialog
	}

	override fun showAuthorizationRequired() {
		alertDialogFactory.createAuthRequiredDialogById(activity, R.string.bonus_info_dialog_auth_needed,
				object : DialogFactory.DialogCallback {
					// A positive answer lets the presenter decide whether to open the
					// authorization screen.
					override fun onPositive() {
						socialActionPresenter.showAuthorization()
					}

					override fun onNegative() {
						EmptyDialogHelper.attach(this)
					}
				}).show()
	}

	override fun showAuthorizationScreen() {
		// Starts the main screen on the profile tab with an intent from
		// MainActivity.createStartIntentNewTask.
		startActivity(MainActivity.createStartIntentNewTask(activity, MainTab.TAB_PROFILE))
	}

	/**
	 * The progress dialog is closed before the views are unbound, and the presenter is detached
	 * after that, so no view call from it reaches unbound fields.
	 */
	override fun onDestroyView() {
		hideProgressDialog()
		unbinder.unbind()
		socialActionPresenter.detachView()
		super.onDestroyView()
	}

	override fun showOkShare() {
		// Only checks the stored Odnoklassniki tokens; the result goes to the auth check callback
		// from setSocialNetworkCallbacks.
		odnoklassniki.checkValidTokens(socialNetworkCallbacks.getOdnoklassnikiAuthCheckCallback())
	}

	/**
	 * Uses the VK user id as owner_id, so the post goes to the user's own wall, with a link
	 * attachment. Example: 150 points become Price(150.0f, "POINT"), PriceFormatter formats that
	 * value, and the result fills the share text format.
	 */
	private fun buildVkShareRequest(ownerId: String, points: Int): com.vk.sdk.api.VKParameters {
		val vkParams = com.vk.sdk.api.VKParameters()
		vkParams.put("owner_id", ownerId)
		val shareMessageFormat = getString(R.string.points_action_share_text)
		vkParams.put("message", String.format(shareMessageFormat,
				PriceFormatter.formatPrice(Price(points.toFloat(), "POINT"), context)))
		vkParams.put("attachments", com.vk.sdk.api.model.VKAttachments().apply { add(com.vk.sdk.api.model.VKApiLink().apply { url = "https://shop.example/social/vk" }) })
		return vkParams
	}

	/**
	 * Builds a "media" array with a text item (the formatted points message) and a link item. On a
	 * JSONException the error is only logged and the object is returned as it stands, possibly
	 * without "media".
	 */
	private fun buildOkShareJson(points: Int): JSONObject {
		val jsonObject = JSONObject()
		try {
			val postJsonArray = JSONArray()
			postJsonArray.put(JSONObject().apply { put("type", "text")
				put("text", String.format(getString(R.string.points_action_share_text), PriceFormatter.formatPrice(Price(points.toFloat(), "POINT"), context))) })
			postJsonArray.put(JSONObject().apply { put("type", "link")
				put("url", "https://shop.example/social/ok") })
			jsonObject.put("media", postJsonArray)
		} catch (e: JSONException) {
			timber.log.Timber.e(e)
		}
		return jsonObject
	}

}
