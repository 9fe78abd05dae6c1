/*
 * Bottom sheet that shows a BonusMessage's title and HTML text with a button leading to the
 * achievements screen. Close and main clicks go to GetAchievementsActionPresenter, which answers
 * through requestDismiss and openAchievements. Injection and ButterKnife binding happen in
 * onViewCreated before the presenter is attached, and onDestroyView unbinds and then detaches.
 * Build it with newInstance, because onViewCreated needs the BonusMessage argument.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.getachievements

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
import javax.inject.Inject
import ru.pandao.client.R
import store.panda.client.data.remote.dataresponses.BonusMessage
import store.panda.client.presentation.base.BaseBottomSheetDialog
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.achievements.AchievementsActivity

class GetAchievementsActionBottomSheetFragment : BaseBottomSheetDialog(), GetAchievementsActionView {

    @BindView(R.id.text_view_title) lateinit var textViewTitle: TextView
    @BindView(R.id.text_view_description) lateinit var textViewDescription: TextView
    @BindView(R.id.button_main) lateinit var buttonMain: Button

    @Inject lateinit var getAchievementsActionPresenter: GetAchievementsActionPresenter

    private lateinit var unbinder: Unbinder

    @OnClick(R.id.button_close) @Suppress("UNUSED")
    fun onCloseButtonClicked() {
        getAchievementsActionPresenter.dismissView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Uses the same layout as the app review sheet, so the same view IDs bind here.
        return inflater.inflate(R.layout.bottom_fragment_rewarded_action, container, false)
    }

    override fun onDestroyView() {
        unbinder.unbind()
        getAchievementsActionPresenter.detachView()
        super.onDestroyView()
    }

    @OnClick(R.id.button_main) @Suppress("UNUSED")
    fun onMainButtonClicked() {
        getAchievementsActionPresenter.onMainButtonClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseDaggerActivity).activityComponent().inject(this)
        unbinder = ButterKnife.bind(this, view)
        getAchievementsActionPresenter.attachView(this)

        // Throws if the arguments or the BonusMessage are missing.
        val bonusMessage = arguments?.getParcelable<BonusMessage>(FIELD_BONUS_MESSAGE) as BonusMessage
        textViewTitle.text = bonusMessage.title
        textViewDescription.text = Html.fromHtml(bonusMessage.text)
        buttonMain.text = getString(R.string.points_action_button_title_achievements)
    }

    override fun openAchievements() {
        // context!! throws if the fragment is detached when the click arrives.
        startActivity(AchievementsActivity.createStartIntent(context!!))
    }

    override fun requestDismiss() {
        dismiss()
    }

    companion object {

        fun newInstance(bonusMessage: BonusMessage): GetAchievementsActionBottomSheetFragment {
            val bottomSheetFragment = GetAchievementsActionBottomSheetFragment()
            val args = Bundle()
            args.putParcelable(FIELD_BONUS_MESSAGE, bonusMessage)
            bottomSheetFragment.arguments = args
            return bottomSheetFragment
        }

        private const val FIELD_BONUS_MESSAGE = "bonus message"
    }
}
