/*
 * Runs the help search screen. A toolbar SearchView passes every text change and submit to
 * HelpSearchPresenter, which replies through the HelpSearchView callbacks here. Those callbacks
 * switch a ViewFlipper between progress, empty-result and result children and fill
 * HelpSearchAdapter. Row taps come back through HelpSearchListener and go to the presenter, which
 * opens a help page or checks whether the support chat may open. Views are injected and bound in
 * onCreate, before the menu exists, because the search listener is only attached in
 * onCreateOptionsMenu.
 */
package store.panda.client.presentation.screens.help.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ViewFlipper

import butterknife.BindView
import butterknife.ButterKnife

import c.d.a.e_2
import c.d.a.i_2

import javax.inject.Inject

import ru.pandao.client.R

import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.chat.ChatActivity
import store.panda.client.presentation.screens.help.help.main.HelpActivity
import store.panda.client.presentation.screens.help.help.main.HelpPageParams

class HelpSearchActivity : BaseDaggerActivity(), HelpSearchView, HelpSearchListener {

    companion object {

        /**
         * These are indices of the ViewFlipper children, so they must match the child order in
         * activity_help_search: progress, then empty result, then result list.
         */
        private const val SCREEN_PROGRESS = 0
        private const val SCREEN_EMPTY_RESULT = 1
        private const val SCREEN_DATA = 2

        fun createStartIntent(context: Context): Intent {
            return Intent(context, HelpSearchActivity::class.java)
        }
    }

    @Inject
    lateinit var presenter: HelpSearchPresenter

    @Inject
    lateinit var searchAdapter: HelpSearchAdapter

    @BindView(R.id.toolbar_search_view)
    lateinit var toolbar: Toolbar

    @BindView(R.id.view_flipper)
    lateinit var viewFlipper: ViewFlipper

    @BindView(R.id.view_loading)
    lateinit var viewLoading: View

    @BindView(R.id.recycler_view_search_results)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.button_search_connect_us)
    lateinit var buttonConnectUs: Button

    private var skeletonView: i_2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_search)
        // Injection and binding come before attachView and the listeners, so presenter callbacks
        // always find the adapter and bound views already set.
        activityComponent().inject(this)
        ButterKnife.bind(this)

        presenter.attachView(this)

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // The title is hidden so the expanded search field has the toolbar to itself.
            setDisplayShowTitleEnabled(false)
        }

        // The adapter reports row taps and its connect-us row back to this activity.
        searchAdapter.setListener(this)

        // This button takes the same presenter path as the in-list connect-us row, so both go
        // through the same login and chat-availability check.
        buttonConnectUs.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                presenter.openChat()
            }
        })

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = searchAdapter
        recyclerView.addItemDecoration(SearchItemDecoration())

        // Skeleton placeholder drawn over the loading view while results are loading
        skeletonView = e_2.a(viewLoading)
                .c(R.layout.view_skeleton_help_pages)
                .b(R.color.white)
                .a(0)
                .a()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)

        val item = toolbar.menu.findItem(R.id.action_search)
        val searchView = (item.actionView) as SearchView

        searchView.queryHint = getString(R.string.help_search_hint)
        // This lets the SearchView stretch across the whole toolbar instead of keeping its default
        // width cap.
        searchView.maxWidth = Int.MAX_VALUE
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Both callbacks return false so SearchView keeps its default handling, and each
            // keystroke or submit restarts the presenter's search.
            override fun onQueryTextSubmit(query: String): Boolean {
                presenter.onQuerySubmitted(query)
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                presenter.onQueryChanged(newText)
                return false
            }
        })
        // The field opens expanded as soon as the menu is built. The expand listener is set
        // afterwards, so it does not see this first expansion.
        item.expandActionView()
        item.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                return true
            }

            // Collapsing the search field leaves the screen. Returning false keeps the action view
            // from collapsing while the activity goes back.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                onBackPressed()
                return false
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Detaching first lets the presenter flush analytics before the activity is destroyed.
        presenter.detachView()
        super.onDestroy()
    }

    override fun clearData() {
        searchAdapter.clearItems()
    }

    override fun showProgressView() {
        skeletonView?.b()
        // The flipper switches only when a different child is showing, so repeated progress calls
        // during typing leave it as it is.
        if (!(viewFlipper.displayedChild == SCREEN_PROGRESS)) {
            viewFlipper.displayedChild = SCREEN_PROGRESS
        }
    }

    override fun showEmptyState() {
        skeletonView?.a()
        if (!(viewFlipper.displayedChild == SCREEN_EMPTY_RESULT)) {
            viewFlipper.displayedChild = SCREEN_EMPTY_RESULT
        }
    }

    /**
     * The presenter also calls this with an empty list for an empty query. That shows the results
     * child with no rows rather than the empty state.
     */
    override fun showSearchResult(result: ArrayList<SearchEntity>) {
        skeletonView?.a()
        if (!(viewFlipper.displayedChild == SCREEN_DATA)) {
            viewFlipper.displayedChild = SCREEN_DATA
        }
        searchAdapter.setItems(result)
    }

    /**
     * The help page receives the search query along with the page id and title. The presenter
     * supplies the query last recorded for analytics.
     */
    override fun showPageScreen(id: Int, title: String, searchQuery: String?) {
        startActivity(HelpActivity.createIntent(this,
                HelpPageParams(id, title, searchQuery)))
    }

    override fun showChatDisabledView() {
        // The OK button has no listener, so it only dismisses the dialog. Its label is upper-cased
        // in the device locale.
        android.support.v7.app.AlertDialog.Builder(this)
                .setTitle(R.string.profile_empty_view_title)
                .setMessage(R.string.profile_log_in_for_support)
                .setPositiveButton(getString(R.string.common_action_ok).uppercase(java.util.Locale.getDefault()), null)
                .show()
    }

    override fun startChatGeneral() {
        startActivity(ChatActivity.createStartIntentFaq(this))
    }

    override fun onItemSelected(id: Int, title: String) {
        presenter.openPage(id, title)
    }

    override fun onConnectUsClicked() {
        presenter.openChat()
    }

}
