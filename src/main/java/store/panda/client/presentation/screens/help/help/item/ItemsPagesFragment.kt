/*
 * Shows the child pages of one help page, passed as a Parcelable argument, as a divided list under
 * a toolbar with a support chat menu item. onViewCreated injects, binds views, builds the skeleton
 * placeholder, then attaches to ItemPagesPresenter and asks it to show the parent page, which
 * calls back setupViews, showMessage and showItems. Unread chat counting runs from onStart to
 * onStop, and the presenter is detached only in onDestroy. Row taps go to the presenter, which
 * routes them through HelpRouter.
 */
package store.panda.client.presentation.screens.help.help.item

import android.os.Bundle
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
import ru.pandao.client.R
import store.panda.client.data.model.HelpPage
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.chat.ChatActivity
import store.panda.client.presentation.screens.help.help.base.PageAdapter
import store.panda.client.presentation.screens.help.help.base.PageAnalytics
import store.panda.client.presentation.screens.help.search.HelpSearchActivity
import store.panda.client.presentation.util.UiUtils

open class ItemsPagesFragment : Fragment(), ItemPagesView {

    /**
     * Set by the activity component's inject call in onViewCreated, so it must not be used before
     * then.
     */
    lateinit var presenter: ItemPagesPresenter

    @BindView(R.id.recycler_view) internal lateinit var recyclerView: RecyclerView
    @BindView(R.id.view_flipper) internal lateinit var viewFlipper: ViewFlipper
    @BindView(R.id.toolbar) internal lateinit var toolbar: Toolbar
    @BindView(R.id.button_retry) internal lateinit var buttonRetry: Button

    /**
     * Built in onViewCreated; while null, showItems skips hiding it.
     */
    private var loadingIndicator: i_2? = null
    private var supportMenuItem: MenuItem? = null
    /**
     * Nothing in this class assigns it; while it is null, setupViews and showItems skip the search
     * click and reveal.
     */
    var viewSearch: View? = null

    /**
     * Re-reads the arguments on each access; it is null when they are missing or lack the key, and
     * onViewCreated then throws on its non-null assertion.
     */
    private val parentPage: HelpPage?
        get() {
            if (arguments != null && arguments!!.containsKey(EXTRA_PARENT_PAGE))
                return arguments!!.getParcelable(EXTRA_PARENT_PAGE)
            return null
        }
    /**
     * Injected; setupViews gives it the click listener and analytics before it is attached to the
     * list.
     */
    internal lateinit var adapter: PageAdapter

    /**
     * The count is not used; the presenter recomputes which menu variant fits the parent page.
     */
    override fun showUnreadCount(count: Int) {
        presenter.updateSupportMenu(parentPage)
    }

    /**
     * Does nothing while supportMenuItem is null, that is before setupViews; the plain icon opens
     * chat with false.
     */
    override fun showSupportMenuItem() {
        supportMenuItem?.let {
            it.setIcon(R.drawable.ic_connect_us)
            it.setOnMenuItemClickListener { item ->
                presenter.openChat(false)
                true
            }
            it.isVisible = true
        }
    }

    /**
     * Same as showSupportMenuItem but with the unread icon, and the chat is opened with true.
     */
    override fun showSupportMenuItemWithUnreadConversationsBadge() {
        supportMenuItem?.let {
            it.setIcon(R.drawable.ic_connect_us_unread)
            it.isVisible = true
            it.setOnMenuItemClickListener { item ->
                presenter.openChat(true)
                true
            }
        }
    }

    override fun hideSupportMenuItem() {
        supportMenuItem?.isVisible = false
    }

    override fun startChatGeneral() {
        // Throws when the fragment has no context.
        startActivity(ChatActivity.createStartIntentFaq(context!!))
    }

    override fun setupViews() {
        toolbar.inflateMenu(R.menu.connect_us)
        // Not made the support action bar: that would clear the menu inflated above.
        UiUtils.setBackNavigation(Runnable { presenter.goBack() }, toolbar)
        // Must follow inflateMenu, or the lookup finds nothing.
        supportMenuItem = toolbar.menu.findItem(R.id.action_connect_us)

        recyclerView.layoutManager = LinearLayoutManager(context!!)
        adapter.setListener(PageClickListener())
        recyclerView.adapter = adapter
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val divider = ContextCompat.getDrawable(context!!, R.drawable.divider_white_three)
        itemDecoration.setDrawable(divider!!)
        recyclerView.addItemDecoration(itemDecoration)

        viewSearch?.setOnClickListener { presenter.openSearch() }
        // May be null, since newInstance stores whatever query it is given.
        val searchQuery = arguments?.getString(EXTRA_SEARCH_QUERY)
        adapter.setAnalytics(PageAnalytics(searchQuery))

    }

    override fun showChatDisabledView() {
        val builder = AlertDialog.Builder(context!!)
        builder.setTitle(R.string.profile_empty_view_title)
        builder.setMessage(R.string.profile_log_in_for_support)
        // The label is uppercased in the default locale; with no listener the button just closes
        // the dialog.
        builder.setPositiveButton(getString(R.string.common_action_ok).uppercase(java.util.Locale.getDefault()), null)
        builder.show()
    }

    override fun showSearchScreen() {
        // Throws when the fragment has no context.
        startActivity((context?.let { HelpSearchActivity.createStartIntent(it) })!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onOptionsItemSelected to be called, where home goes back like the toolbar
        // navigation.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_item_page, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Detached in onDestroy, not onDestroyView, so the presenter keeps the view until the
        // fragment itself ends.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item != null && item.itemId == android.R.id.home) {
            presenter.goBack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Paired with stopCounting in onStop, so counting runs only while the fragment is started.
        presenter.startCounting()
    }

    override fun onStop() {
        presenter.stopCounting()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseDaggerActivity)
                .activityComponent()
                .inject(this)
        // Binding must precede showPage, whose callbacks use the toolbar, list and flipper.
        ButterKnife.bind(this, view)
        // Skeleton placeholder shown over the flipper until the pages are displayed
        val builder = e_2.a(viewFlipper)
        builder.c(R.layout.view_skeleton_help_pages)
        builder.b(R.color.white)
        builder.a(0)
        loadingIndicator = builder.a()
        // Attached before showPage, which calls the view at once.
        presenter.attachView(this)
        presenter.showPage(parentPage!!)
    }

    override fun showItems(pages: List<HelpPage>) {
        // Child 1 of the flipper is taken as the content holding the list; it is switched only
        // when it is not already shown.
        if (viewFlipper.displayedChild != 1) {
            viewFlipper.displayedChild = 1
        }
        loadingIndicator?.a()
        adapter.setPages(pages)

        viewSearch?.let { search ->
            com.transitionseverywhere.TransitionManager.beginDelayedTransition(search.rootView as ViewGroup)
            search.visibility = View.VISIBLE
        }
    }

    override fun showMessage(groupTitle: String) {
        // The title comes from the page passed to showPage.
        toolbar.title = groupTitle
    }

    /**
     * Forwards row taps to the presenter; both kinds end in the same routing call.
     */
    private inner class PageClickListener constructor() : store.panda.client.presentation.screens.help.help.base.PageClickListener {
        override fun onSectionOpened(page: HelpPage) {
            presenter.openPage(page)
        }

        override fun onQuestionSelected(page: HelpPage) {
            presenter.openSubPage(page)
        }
    }

    companion object ItemsPagesFragmentFactory {
        private val EXTRA_PARENT_PAGE = "store.panda.client.presentation.screens.help.pages.EXTRA.parentPage"
        private val EXTRA_SEARCH_QUERY = "store.panda.client.presentation.screens.help.pages.EXTRA.searchQuery"

        /**
         * Stores the page and the optional search query as arguments, which parentPage and
         * setupViews read back later.
         */
        fun newInstance(helpPage: HelpPage, searchQuery: String?): Fragment {
            val fragment = ItemsPagesFragment()
            val args = Bundle()
            args.putParcelable(EXTRA_PARENT_PAGE, helpPage)
            args.putString(EXTRA_SEARCH_QUERY, searchQuery)
            fragment.arguments = args
            return fragment
        }
    }
}
