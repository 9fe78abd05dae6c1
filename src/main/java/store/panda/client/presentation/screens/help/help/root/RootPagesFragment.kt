/*
 * Shows the root list of help pages and forwards every user action to RootPagesPresenter. A
 * ViewFlipper holds three children: progress (0), page list (1) and error (2). In onViewCreated
 * the fragment is injected, bound and attached, then asks the presenter to open pages with the
 * query from its arguments. The presenter then calls back setupToolbar, showTitle and the show*
 * state methods. The connect-us menu item is found once in setupToolbar and reused by the
 * support-item methods.
 */
package store.panda.client.presentation.screens.help.help.root

import android.os.Bundle
import android.support.annotation.Nullable
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ViewFlipper

import butterknife.BindView
import butterknife.ButterKnife

import c.d.a.e_2
import c.d.a.i_2

import javax.inject.Inject

import ru.pandao.client.R

import store.panda.client.data.model.HelpPage
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.chat.ChatActivity
import store.panda.client.presentation.screens.help.help.base.PageAdapter
import store.panda.client.presentation.screens.help.search.HelpSearchActivity
import store.panda.client.presentation.util.UiUtils

class RootPagesFragment : Fragment(), RootPagesView {

    @BindView(R.id.buttonRetry)
    internal lateinit var buttonRetry: Button

    @BindView(R.id.recyclerView)
    internal lateinit var recyclerView: RecyclerView

    @BindView(R.id.toolbar)
    internal lateinit var toolbar: Toolbar

    @BindView(R.id.viewFlipper)
    internal lateinit var viewFlipper: ViewFlipper

    // Optional view, absent from some layouts
    @JvmField
    @Nullable
    @BindView(R.id.viewSearch)
    internal var viewSearch: View? = null

    @Inject
    lateinit var presenterRoot: RootPagesPresenter
    @Inject
    internal lateinit var adapter: PageAdapter

    /**
     * Built over viewFlipper in onViewCreated and null before that, so the safe calls on it are
     * skipped until then.
     */
    private var skeleton: i_2? = null

    /**
     * Null until setupToolbar finds it in the inflated menu, so the support-item methods do
     * nothing before that.
     */
    private var menuConnectUs: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.activity_help_default_mode, container, false)
    }

    override fun onDestroy() {
        // Detaches the presenter so it no longer holds this fragment as its view.
        presenterRoot.detachView()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        item?.let {
            // Only the home (up) item is handled here, as back navigation through the presenter;
            // any other item goes to the default handling.
            if (it.itemId == android.R.id.home) {
                presenterRoot.onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Paired with stopCounting in onStop, so counting runs only while the fragment is started.
        presenterRoot.startCounting()
    }

    override fun onStop() {
        presenterRoot.stopCounting()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseDaggerActivity).activityComponent().inject(this)
        // Views are bound before attachView because openPages at once calls setupToolbar, which
        // uses toolbar, buttonRetry and recyclerView.
        ButterKnife.bind(this, view)
        skeleton = e_2.a(viewFlipper)
                .c(R.layout.view_skeleton_help_pages_default)
                .b(R.color.white)
                .a(0)
                .a()

        // Must precede openPages, whose checkAttached requires an attached view.
        presenterRoot.attachView(this)

        // The query stored by newInstance; when it is null, no page is opened automatically after
        // loading.
        val query: String? = arguments?.getString(EXTRA_PAGE_QUERY)
        presenterRoot.openPages(query)
    }

    override fun showPages(pages: List<HelpPage>) {
        // Child 1 is the page list; the check avoids re-setting a child that is already shown.
        if (viewFlipper.displayedChild != 1) {
            viewFlipper.displayedChild = 1
        }
        skeleton?.a()
        adapter.setPages(pages)
        // Only layouts that contain the optional search view reveal it, animated as a delayed
        // transition over the whole root view.
        viewSearch?.run {
            val rootView = rootView
            com.transitionseverywhere.TransitionManager.beginDelayedTransition(rootView as ViewGroup)
            visibility = View.VISIBLE
        }
    }

    override fun setupToolbar(title: String?) {
        toolbar.inflateMenu(R.menu.connect_us)
        // Not made the support action bar: that would clear the menu inflated above.
        UiUtils.setBackNavigation(Runnable { presenterRoot.onBackPressed() }, toolbar)
        menuConnectUs = toolbar.menu.findItem(R.id.action_connect_us)
        // Retry reloads with the value passed here, which is the page query from the arguments, so
        // a matching page is opened again after a successful retry.
        buttonRetry.setOnClickListener { presenterRoot.loadPages(title) }
        recyclerView.layoutManager = LinearLayoutManager(this.context!!)
        adapter.setListener(PageClickListener())
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(ContextCompat.getDrawable(context!!, R.drawable.divider_white_three)!!)
        })

        // The search click is wired only where the optional search view exists.
        viewSearch?.run {
            setOnClickListener {
                presenterRoot.onSearchClicked()
            }
        }
    }

    override fun showTitle() {
        toolbar.setTitle(R.string.profile_menu_help)
    }

    override fun showMessage(message: String) {
        // Replaces the title set by showTitle with the message text.
        toolbar.title = message
    }

    /**
     * The root screen has no page of its own to decide on, so the support item always shows:
     * with its badge while unread messages wait.
     */
    override fun showUnreadCount(count: Int) {
        if (count > 0) showSupportMenuItemWithUnreadConversationsBadge() else showSupportMenuItem()
    }

    override fun showChatDisabledView() {
        // Tells the user to log in for support; the OK button has no listener, so it only closes
        // the dialog.
        AlertDialog.Builder(context!!)
                .setTitle(R.string.profile_empty_view_title)
                .setMessage(R.string.profile_log_in_for_support)
                .setPositiveButton(getString(R.string.common_action_ok).uppercase(java.util.Locale.getDefault()), null)
                .show()
    }

    override fun showErrorView() {
        // Child 2 is the error state, which holds buttonRetry.
        if (viewFlipper.displayedChild != 2) {
            viewFlipper.displayedChild = 2
        }
        skeleton?.a()
    }

    override fun showProgressView() {
        // Child 0 is the progress state.
        if (viewFlipper.displayedChild != 0) {
            viewFlipper.displayedChild = 0
        }
        skeleton?.b()
    }

    override fun showSearchScreen() {
        startActivity(HelpSearchActivity.createStartIntent(context!!))
    }

    override fun showSupportMenuItem() {
        // Unlike the badge variant, this one opens chat with false; both make the item visible and
        // replace its click listener.
        menuConnectUs?.run {
            setIcon(R.drawable.ic_connect_us)

            setOnMenuItemClickListener {
                presenterRoot.openChat(false)
                true
            }

            isVisible = true
        }
    }

    override fun showSupportMenuItemWithUnreadConversationsBadge() {
        menuConnectUs?.run {
            setIcon(R.drawable.ic_connect_us_unread)
            isVisible = true

            setOnMenuItemClickListener {
                presenterRoot.openChat(true)
                true
            }
        }
    }

    override fun hideSupportMenuItem() {
        // Does nothing until setupToolbar has found the item.
        menuConnectUs?.run {
            isVisible = false
        }
    }

    // region ============================ Navigation =========================================
    override fun startChatGeneral() {
        startActivity(ChatActivity.createStartIntentFaq(context!!))
    }

    // endregion ========================== Navigation =========================================

    // region ============================ Listener =========================================
    private inner class PageClickListener : store.panda.client.presentation.screens.help.help.base.PageClickListener {

        /**
         * Section and question taps both reach the router as a PageRoutingEntity through the
         * presenter.
         */
        override fun onSectionOpened(page: HelpPage) {
            presenterRoot.onPageClick(page)
        }

        override fun onQuestionSelected(page: HelpPage) {
            presenterRoot.onPageOpen(page)
        }
    }
    // endregion ========================== Listener =========================================

    companion object {

        private const val EXTRA_PAGE_QUERY = "store.panda.client.presentation.screens.help.help.root.EXTRA.pageQuery"

        /**
         * Stores the query under EXTRA_PAGE_QUERY, which onViewCreated reads back; a null query is
         * stored as null.
         */
        fun newInstance(query: String?): Fragment = RootPagesFragment().apply {
            arguments = Bundle().apply {
                putString(RootPagesFragment.EXTRA_PAGE_QUERY, query)
            }
        }
    }
}
