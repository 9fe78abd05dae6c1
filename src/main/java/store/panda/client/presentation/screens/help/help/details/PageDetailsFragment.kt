/*
 * Shows one help page: its toolbar title, a list of content blocks, an optional rating bar and a
 * connect-us menu item. newInstance puts the page into the fragment arguments. onViewCreated binds
 * views, injects dependencies, attaches the presenter and asks it to display that page, and the
 * presenter then calls back through the PageDetailsView methods. Media taps travel from the
 * adapter through MediaContentClickHandler to the presenter, which calls back showFullscreenImage
 * or showVideo. onStart and onStop bracket the presenter's counting, and onDestroy detaches it.
 */
package store.panda.client.presentation.screens.help.help.details

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import butterknife.ButterKnife
import javax.inject.Inject
import ru.pandao.client.R
import store.panda.client.data.model.HelpPage
import store.panda.client.analytics.Analytics
import store.panda.client.analytics.Analytics.AnalyticsEventType.HELP_SECTION_RATE
import store.panda.client.analytics.params.Parameter
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.chat.ChatActivity
import store.panda.client.presentation.screens.help.videoplayer.SimpleVideoPlayerActivity
import store.panda.client.presentation.screens.main.MainActivity
import store.panda.client.presentation.screens.pictureviewer.photo.FullscreenImageViewActivity
import store.panda.client.presentation.util.DialogFactory
import store.panda.client.presentation.util.MainTab
import store.panda.client.presentation.util.UiUtils
import store.panda.client.presentation.views.UsefulView

class PageDetailsFragment : Fragment(), PageDetailsView {

    @Inject
    lateinit var presenter: PageDetailsPresenter

    @Inject
    lateinit var pageDetailsAdapter: PageDetailsAdapter

    @Inject
    lateinit var alertDialogFactory: DialogFactory

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.helpPageDetailsUsefulView)
    lateinit var usefulView: UsefulView

    /**
     * Set in onCreateOptionsMenu; until then it is null and the show/hide methods do nothing.
     */
    private var connectUsMenuItem: MenuItem? = null

    /**
     * Read afresh from the arguments on each access; null when the arguments hold no page under
     * EXTRA_PAGE.
     */
    private val helpPageArgument: HelpPage?
        get() = arguments?.getParcelable(EXTRA_PAGE)

    /**
     * Shows the given text as the toolbar title; the presenter passes the page title here.
     */
    override fun showMessage(title: String) {
        toolbar.title = title
    }

    /**
     * The presenter calls this only for pages that can be rated; it wires the rating buttons and
     * the scroll listener to this page.
     */
    override fun showHelpPage(helpPage: HelpPage) {
        // Extend the list's bottom padding by the useful view's height
        usefulView.post { recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, recyclerView.paddingBottom + usefulView.getHeight()) }

        // Captures helpPage so the rating and analytics event carry its id and title; analytics is
        // tracked on every tap, even when the presenter ignores the rating because one was already
        // sent or the user is logged out.
        class MarkUsefulAction : () -> Unit{
            override operator fun invoke() {
                presenter.submitUsefulRating(helpPage.id, true)
                Analytics.trackEventWithAttributeList(HELP_SECTION_RATE, listOf(Parameter("page_title", helpPage.title), Parameter("type", "useful")))
            }
        }

        // Same as MarkUsefulAction but sends useful = false and the analytics type not_useful.
        class MarkNotUsefulAction : () -> Unit{
            override operator fun invoke() {
                presenter.submitUsefulRating(helpPage.id, false)
                Analytics.trackEventWithAttributeList(HELP_SECTION_RATE, listOf(Parameter("page_title", helpPage.title), Parameter("type", "not_useful")))
            }
        }

        usefulView.setOnClickListeners(MarkUsefulAction(), MarkNotUsefulAction())
        // Each scroll step forwards its vertical delta; the presenter hides the bar and schedules
        // it to return.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                presenter.onPageScrolled(helpPage, dy)
            }
        })
    }

    override fun hideSupportMenuItem() {
        connectUsMenuItem?.isVisible = false
    }

    /**
     * context!! throws if the fragment is not attached to a context.
     */
    override fun showFullscreenImage(imageUrl: String) {
        startActivity(FullscreenImageViewActivity.createStartIntent(context!!, imageUrl))
    }

    /**
     * Bridges adapter media taps to the presenter, which decides what to open and calls back
     * showFullscreenImage or showVideo.
     */
    private inner class MediaContentClickHandler : MediaContentClickListener {
        override fun onImageClick(imageUrl: String) = presenter.onImageClick(imageUrl)

        override fun onVideoClick(video: String) = presenter.onVideoClick(video)
    }

    override fun showVideo(videoUrl: String) {
        startActivity(SimpleVideoPlayerActivity.createStartIntent(context!!, videoUrl))
    }

    override fun showAuthRequiredDialog() {
        // The positive button routes through the presenter to showAuthorizationScreen; the
        // negative callback does nothing here.
        alertDialogFactory.createAuthRequiredDialog(context, context?.getString(R.string.support_feedback_auth_required), object : DialogFactory.DialogCallback {
            override fun onPositive() {
                presenter.onAuthorizationRequested()
            }

            override fun onNegative() {
            }
        }).show()
    }

    override fun showFeedbackDoneMessage() {
        usefulView.showSuccessMessage(getString(R.string.support_feedback_item_done_title))
    }

    /**
     * Needed so onCreateOptionsMenu runs and the connect-us item exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.inflate(R.menu.connect_us, menu)
        // Kept so later presenter callbacks can show, hide or change the icon of the item.
        connectUsMenuItem = menu?.findItem(R.id.action_connect_us)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_help_page_details, container, false)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * The toolbar Up arrow goes back through the presenter's router rather than the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item != null && item.itemId == android.R.id.home) {
            presenter.navigateBack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Counting runs only while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        presenter.startCounting()
    }

    override fun onStop() {
        presenter.stopCounting()
        super.onStop()
    }

    /**
     * ButterKnife binding and Dagger injection must come first, since toolbar, presenter and
     * adapter are lateinit. The adapter and its media listener are installed before displayPage
     * fills the list, so image and video holders receive the listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        (activity as BaseDaggerActivity).activityComponent().inject(this)
        UiUtils.setBackNavigation(toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        presenter.attachView(this)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = pageDetailsAdapter
        pageDetailsAdapter.setMediaContentClickListener(MediaContentClickHandler())
        presenter.displayPage(helpPageArgument)
    }

    override fun showAuthorizationScreen() {
        // Opens the main screen on the profile tab so the user can sign in.
        startActivity(MainActivity.createStartIntentNewTask(context, MainTab.TAB_PROFILE))
    }

    override fun showChatDisabledView() {
        // A notice with a single OK button that has no action; the button label is upper-cased
        // with the default locale.
        AlertDialog.Builder(context!!)
                .setTitle(R.string.profile_empty_view_title)
                .setMessage(R.string.profile_log_in_for_support)
                .setPositiveButton(getString(R.string.common_action_ok).uppercase(java.util.Locale.getDefault()), null)
                .show()
    }

    /**
     * Each call replaces the click listener; tapping opens chat with false.
     */
    override fun showSupportMenuItem() {
        connectUsMenuItem?.let {
            it.setIcon(R.drawable.ic_connect_us)
            it.setOnMenuItemClickListener {
                presenter.openChat(false)
                true
            }
            it.isVisible = true
        }
    }

    /**
     * Differs from showSupportMenuItem only in the unread icon and the true passed to openChat.
     */
    override fun showSupportMenuItemWithUnreadConversationsBadge() {
        connectUsMenuItem?.let {
            it.setIcon(R.drawable.ic_connect_us_unread)
            it.setOnMenuItemClickListener {
                presenter.openChat(true)
                true
            }
            it.isVisible = true
        }
    }

    override fun startChatGeneral() {
        startActivity(ChatActivity.createStartIntentFaq(context!!))
    }

    override fun setUsefulVisible(visible: Boolean) {
        usefulView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun showBlocks(helpPage: HelpPage) {
        pageDetailsAdapter.setBlocks(helpPage.blocks)
    }

    /**
     * The count itself is unused; the presenter is asked to rebuild the menu for the page
     * argument.
     */
    override fun showUnreadCount(unreadCount: Int) {
        presenter.updateSupportMenu(helpPageArgument)
    }

    companion object {

        /**
         * Key under which newInstance stores the page and helpPageArgument reads it back.
         */
        private const val EXTRA_PAGE = "store.panda.client.presentation.screens.help.help.details.EXTRA.page"

        /**
         * The page goes into arguments so it survives fragment recreation.
         */
        fun newInstance(helpPage: HelpPage): PageDetailsFragment {
            val pageDetailsFragment = PageDetailsFragment()
            val args = Bundle()
            args.putParcelable(EXTRA_PAGE, helpPage)
            pageDetailsFragment.arguments = args
            return pageDetailsFragment
        }
    }
}
