/*
 * Shows a bottom sheet that describes the leave-reviews bonus action, filled from a BonusMessage
 * passed in its arguments. newInstance stores the message under a key that onViewCreated reads
 * back. onViewCreated then injects dependencies, binds views, attaches the presenter and fills in
 * the title, HTML description and button label. Both buttons only forward to the presenter, which
 * answers by calling requestDismiss to close the sheet, and onDestroyView releases the binding and
 * the attachment.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.leavereviews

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
import store.panda.client.presentation.base.BaseBottomSheetDialog
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.util.dismissiblebottomfragment.DismissibleView
import javax.inject.Inject

class LeaveReviewsActionBottomSheetFragment : BaseBottomSheetDialog(), DismissibleView {

    @BindView(R.id.text_view_title)
    lateinit var textViewTitle: TextView

    @BindView(R.id.text_view_description)
    lateinit var textViewDescription: TextView

    @BindView(R.id.button_main)
    lateinit var buttonMain: Button

    @Inject
    lateinit var leaveReviewsActionPresenter: LeaveReviewsActionPresenter

    private lateinit var unbinder: Unbinder

    companion object {

        fun newInstance(bonusMessage: BonusMessage): LeaveReviewsActionBottomSheetFragment {
            val leaveReviewsActionBottomSheetFragment = LeaveReviewsActionBottomSheetFragment()
            val args = Bundle()
            // The key must match the one read in onViewCreated exactly, space included; a
            // different key yields null there, and the cast to BonusMessage throws.
            args.putParcelable("bonus message", bonusMessage)
            leaveReviewsActionBottomSheetFragment.arguments = args
            return leaveReviewsActionBottomSheetFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_fragment_rewarded_action, container, false)
    }

    override fun onDestroyView() {
        // Reverses onViewCreated each time the view is destroyed: it releases the ButterKnife
        // bindings and the presenter attachment, so a recreated view binds and attaches afresh.
        unbinder.unbind()
        leaveReviewsActionPresenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseDaggerActivity).activityComponent().inject(this)
        // Injection on the line above must come first, because attachView uses the lateinit
        // presenter that injection sets; binding must also precede the text assignments below.
        unbinder = ButterKnife.bind(this, view)

        leaveReviewsActionPresenter.attachView(this)

        // The cast turns a missing argument into an exception, so the fragment has to be created
        // through newInstance.
        val bonusMessage = arguments?.getParcelable<BonusMessage>("bonus message") as BonusMessage

        textViewTitle.text = bonusMessage.title
        // The text is parsed as HTML, so markup in the message is rendered rather than shown
        // literally.
        textViewDescription.text = Html.fromHtml(bonusMessage.text)
        buttonMain.text = getString(R.string.points_action_button_title_product_reviews)
    }

    @OnClick(R.id.button_main)
    fun onMainButtonClicked() {
        leaveReviewsActionPresenter.onMainButtonClicked()
    }

    @OnClick(R.id.button_close)
    fun onCloseButtonClicked() {
        leaveReviewsActionPresenter.onCloseClicked()
    }

    override fun requestDismiss() {
        dismiss()
    }
}
