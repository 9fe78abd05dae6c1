/*
 * Shows the bonus points screen: a toolbar, a list of bonus info and paged bonus history, and a
 * flipper that switches between progress, data and error states. The activity is the passive view
 * for BonusInfoPresenter. It attaches to the presenter in onCreate, asks it to load, and turns the
 * presenter's callbacks into adapter updates and flipper switches. List clicks go through the
 * presenter and come back as a bottom sheet chosen by the action type. Paging requests from
 * BonusAdapter also go to the presenter, which appends each returned page to the same adapter.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.screen

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.support.v4.view.ViewCompat
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.Button
import android.widget.ViewFlipper

import butterknife.BindView
import butterknife.ButterKnife

import javax.inject.Inject

import ru.pandao.client.R

import store.panda.client.paging.LoadMoreListener
import store.panda.client.paging.PagingRequest
import store.panda.client.paging.PagingResult
import store.panda.client.analytics.Analytics
import store.panda.client.analytics.Analytics.AnalyticsEventType
import store.panda.client.analytics.params.Parameter
import store.panda.client.data.model.LoyaltyMessage
import store.panda.client.data.remote.misc.BonusInfoResponse
import store.panda.client.data.remote.misc.RewardedAction
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.bonuses.bonusInfo.adapters.BonusAdapter
import store.panda.client.presentation.screens.bonuses.bonusInfo.adapters.BonusHistoryEntity
import store.panda.client.presentation.screens.bonuses.bonusInfo.adapters.RewardedActionClickListener
import store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.appreview.AppReviewActionBottomSheetFragment
import store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.getachievements.GetAchievementsActionBottomSheetFragment
import store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.leavereviews.LeaveReviewsActionBottomSheetFragment
import store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.sharepromocode.SharePromocodeActionBottomSheetFragment
import store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.social.SocialActionBottomSheetFragment
import store.panda.client.presentation.util.DialogFactory
import store.panda.client.presentation.util.UiUtils

class BonusInfoActivity : BaseDaggerActivity(), BonusInfoView, RewardedActionClickListener {

    /**
     * These views are only valid after ButterKnife.bind runs in onCreate, which must follow
     * setContentView.
     */
    @BindView(R.id.content_view_flipper) lateinit var viewFlipper: ViewFlipper
    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.recycler_view_bonus_info) lateinit var recyclerViewBonusInfo: RecyclerView
    @BindView(R.id.button_retry) lateinit var buttonRetry: Button

    @Inject lateinit var alertDialogFactory: DialogFactory
    @Inject lateinit var bonusInfoPresenter: BonusInfoPresenter

    /**
     * The adapter is built when the activity is constructed, before onCreate, with the activity as
     * its rewarded action click listener, so it exists before any view or presenter callback.
     */
    private var bonusAdapter: BonusAdapter

    init {
        bonusAdapter = BonusAdapter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bonus_info)
        // Injection must come before anything touches bonusInfoPresenter or alertDialogFactory.
        // The view must be attached before the first load so the presenter has a view to call.
        activityComponent().inject(this)
        ButterKnife.bind(this)
        bonusInfoPresenter.attachView(this)
        UiUtils.setCloseNavigation(this, toolbar)
        toolbar.setTitle(R.string.bonus_points_title)
        buttonRetry.setOnClickListener { bonusInfoPresenter.loadBonusInfo() }
        // The adapter and its paging listener are set up before loading starts, so the first
        // results land in an attached list.
        initBonusHistoryAdapter()
        bonusInfoPresenter.loadBonusInfo()
    }

    override fun onDestroy() {
        // Detaches before super.onDestroy so the presenter drops this view while it is still
        // intact.
        bonusInfoPresenter.detachView()
        super.onDestroy()
    }

    override fun showBonusHistoryTitle() {
        bonusAdapter.addPromoHistoryButton()
    }

    override fun showBonusHistory(bonusHistoryItems: List<LoyaltyMessage>) {
        bonusAdapter.addBonusHistoryItems(bonusHistoryItems)
    }

    override fun applyBonusHistoryPagingRequest(result: PagingResult) {
        bonusAdapter.updateFromResult(result)
    }

    /**
     * Logs the transition with the action's type, then opens the bottom sheet that matches that
     * type string. A type not listed here opens nothing, although it is still logged.
     * "subscribe_for_social_networks" and "share" use the same sheet, differing only in the
     * boolean flag, and they share one tag that onActivityResult looks up.
     */
    override fun showRewardedActionWidget(rewardedAction: RewardedAction, isLoggedIn: Boolean) {
        Analytics.trackEventWithAttributes(AnalyticsEventType.TRANSITION_TO_POINT_INFO_BLOCK,
                Parameter("type", rewardedAction.type))
        when (rewardedAction.type) {
            "subscribe_for_social_networks" -> {
                val fragment = SocialActionBottomSheetFragment.newInstance(rewardedAction.message, false)
                fragment.show(supportFragmentManager, "SocialActionBottomSheetFragment")
            }

            "share" -> {
                val fragment = SocialActionBottomSheetFragment.newInstance(rewardedAction.message, true)
                fragment.show(supportFragmentManager, "SocialActionBottomSheetFragment")
            }

            "rate_app" -> {
                val fragment = AppReviewActionBottomSheetFragment.newInstance(rewardedAction.message)
                fragment.show(supportFragmentManager, "AppReviewActionBottomSheetFragment")
            }

            "get_achievements" -> {
                val fragment = GetAchievementsActionBottomSheetFragment.newInstance(rewardedAction.message)
                fragment.show(supportFragmentManager, "GetAchievementsActionBottomSheetFragment")
            }

            "leave_reviews_in_store" -> {
                val fragment = LeaveReviewsActionBottomSheetFragment.newInstance(rewardedAction.message)
                fragment.show(supportFragmentManager, "LeaveReviewsActionBottomSheetFragment")
            }

            "invite_friends" -> {
                // Only this sheet receives the login state, which the presenter read when the
                // action was clicked.
                val fragment = SharePromocodeActionBottomSheetFragment.newInstanceAuthenticated(
                        rewardedAction.message,
                        isLoggedIn
                )
                fragment.show(supportFragmentManager, "SharePromocodeActionBottomSheetFragment")
            }
        }
    }

    override fun showLoadingView() {
        // Each switch skips the assignment when the flipper already shows the target child. The
        // indexes 0, 1 and 2 must match the order of the flipper's children in the layout.
        if (viewFlipper.displayedChild != SCREEN_PROGRESS) {
            viewFlipper.displayedChild = SCREEN_PROGRESS
        }
    }

    override fun showErrorView() {
        if (viewFlipper.displayedChild != SCREEN_ERROR) {
            viewFlipper.displayedChild = SCREEN_ERROR
        }
    }

    override fun showData(bonusInfoResponse: BonusInfoResponse) {
        // Data goes into the adapter before the flipper shows the list, so the list is never shown
        // empty.
        bonusAdapter.setBonusInfo(bonusInfoResponse)
        if (viewFlipper.displayedChild != SCREEN_DATA) {
            viewFlipper.displayedChild = SCREEN_DATA
        }
    }

    override fun onRewardedActionClick(rewardedAction: RewardedAction) {
        bonusInfoPresenter.openRewardedAction(rewardedAction)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forward the result to the social action sheet if it is shown
        supportFragmentManager.findFragmentByTag("SocialActionBottomSheetFragment")?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * When the adapter asks for another page, the request goes to the presenter's
     * loadBonusHistory, whose results come back through showBonusHistory and
     * applyBonusHistoryPagingRequest.
     */
    private fun initBonusHistoryAdapter() {
        recyclerViewBonusInfo.run {
            bonusAdapter.setPagingListener(object : LoadMoreListener {
                override fun onPagingRequested(request: PagingRequest) {
                    bonusInfoPresenter.loadBonusHistory(request)
                }
            })
            adapter = bonusAdapter
            addItemDecoration(BonusInfoItemDecoration())
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Raise the toolbar while the list is scrolled away from the top
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val offset = recyclerView.computeVerticalScrollOffset()
                    // Each branch also checks the current elevation, so elevation is set only when
                    // it changes and not on every scroll event. For example, scrolling down from
                    // the top (offset 0 to 30) sets it to dpToPx(8). Scrolling back to offset 0
                    // clears it.
                    if (offset != 0 && ViewCompat.getElevation(toolbar) == 0f) {
                        ViewCompat.setElevation(toolbar, UiUtils.dpToPx(TOOLBAR_ELEVATION).toFloat())
                    } else if (offset == 0 && ViewCompat.getElevation(toolbar) != 0f) {
                        ViewCompat.setElevation(toolbar, 0f)
                    }
                }
            })
        }
    }

    /**
     * The cast to BonusAdapter holds only because this decoration is added to a list that uses
     * that adapter.
     */
    private class BonusInfoItemDecoration : RecyclerView.ItemDecoration() {
        // Adds spacing below bonus history entries, except after the last item
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val adapter = parent.adapter as BonusAdapter
            // A position of -1 means the view is no longer in the adapter, so it is skipped. With
            // itemCount 5, positions 0 to 3 can get the gap and position 4 never does.
            if (position >= 0 && position < adapter.itemCount - 1) {
                if (adapter.items[position] is BonusHistoryEntity) {
                    outRect.bottom = offset
                }
            }
        }
    }

    companion object {
        private const val SCREEN_PROGRESS = 0
        private const val SCREEN_DATA = 1
        private const val SCREEN_ERROR = 2
        private const val TOOLBAR_ELEVATION = 8
        /**
         * The one dp gap is converted to pixels once and shared by all decoration instances.
         */
        private val offset = UiUtils.dpToPx(1)

        @JvmStatic
        fun createStartIntent(context: Context): Intent {
            Analytics.trackEventWithAttributes(AnalyticsEventType.TRANSITION_TO_POINT_INFO)
            return Intent(context, BonusInfoActivity::class.java)
        }
    }
}
