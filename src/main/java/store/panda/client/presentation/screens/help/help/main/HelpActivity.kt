/*
 * Hosts every help screen in one container and stacks a fragment per page. The first screen comes
 * from the Intent: a loading screen for HelpPageParams, a given parent page, or the root list.
 * HelpPresenter decides which screen to show and calls back through HelpView. Every back action,
 * whether the system button or a toolbar dismiss sent through HelpRouter, ends in popScreenStack.
 */
package store.panda.client.presentation.screens.help.help.main

import android.content.Context
import android.content.Intent
import android.os.Bundle

import javax.inject.Inject

import ru.pandao.client.R

import store.panda.client.analytics.Analytics
import store.panda.client.analytics.Analytics.AnalyticsEventType
import store.panda.client.data.model.HelpPage
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.help.help.details.PageDetailsFragment
import store.panda.client.presentation.screens.help.help.item.ItemsPagesFragment
import store.panda.client.presentation.screens.help.help.loading.LoadingPagesFragment
import store.panda.client.presentation.screens.help.help.root.RootPagesFragment

class HelpActivity : BaseDaggerActivity(), HelpView {

    @Inject lateinit var presenter: HelpPresenter

    companion object {
        private const val EXTRA_PARENT_PAGE = "store.panda.client.presentation.screens.help.help.main.EXTRA.parentPage"
        private const val EXTRA_PAGE_QUERY = "store.panda.client.presentation.screens.help.help.main.EXTRA.pageQuery"
        private const val EXTRA_PARAMS_PAGE = "store.panda.client.presentation.screens.help.help.main.EXTRA.paramsPage"

        /**
         * Records the help transition event on every call, including calls through the params
         * overload below.
         */
        fun createIntent(context: Context): Intent {
            Analytics.trackEventWithAttributes(AnalyticsEventType.TRANSITION_TO_HELP)
            return Intent(context, HelpActivity::class.java)
        }

        fun createIntent(context: Context, params: HelpPageParams): Intent {
            val intent = createIntent(context)
            intent.putExtra(EXTRA_PARAMS_PAGE, params)
            return intent
        }
    }

    /**
     * Returns null when no params extra is present, which tells the presenter not to open a
     * loading screen.
     */
    private fun extractParamsFromBundle(): HelpPageParams? {
        return if (intent != null && intent.extras != null && intent.extras.containsKey(EXTRA_PARAMS_PAGE)) {
            intent.extras.getParcelable(EXTRA_PARAMS_PAGE)
        } else null
    }

    /**
     * Returns null unless the parent page extra was put in the Intent.
     */
    private fun extractParentQuestionFromBundle(): HelpPage? {
        return if (intent != null && intent.extras != null && intent.extras.containsKey(EXTRA_PARENT_PAGE)) {
            intent.extras.getParcelable(EXTRA_PARENT_PAGE)
        } else null
    }

    /**
     * Routed through the presenter so it follows the same path as a toolbar dismiss.
     */
    override fun onBackPressed() {
        presenter.goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attachView, because the presenter field is lateinit.
        activityComponent().inject(this)
        setContentView(R.layout.activity_help_content)

        presenter.attachView(this)
        val query = intent.getStringExtra(EXTRA_PAGE_QUERY)

        setTitle(R.string.profile_menu_help)
        presenter.start(extractParentQuestionFromBundle(), query, extractParamsFromBundle())
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun popScreenStack() {
        // The last back stack entry is never popped, so the container is never left empty. With
        // the root page alone (count 1), back finishes the activity; with root plus an item page
        // (count 2), back pops the item page.
        if (supportFragmentManager.backStackEntryCount > 1) supportFragmentManager.popBackStack() else finish()
    }

    override fun showDetailPage(helpPage: HelpPage) {
        val transaction = supportFragmentManager.beginTransaction()
        // add, not replace, keeps earlier fragments alive underneath the new one.
        transaction.add(R.id.container, PageDetailsFragment.newInstance(helpPage))
        transaction.addToBackStack(PageDetailsFragment.javaClass.name)
        transaction.commit()
    }

    override fun showItemPage(helpPage: HelpPage, query: String?) {
        val transaction = supportFragmentManager.beginTransaction()

        transaction.add(R.id.container, ItemsPagesFragment.newInstance(helpPage, query))
        transaction.addToBackStack(ItemsPagesFragment.javaClass.name)
        transaction.commit()
    }

    override fun showLoadingPage(params: HelpPageParams) {
        val transaction = supportFragmentManager.beginTransaction()

        // Not added to the back stack. After loading routes to a detail page, the count is 1, so
        // back finishes the activity. The loading fragment stays in the container under the page.
        transaction.add(R.id.container, LoadingPagesFragment.newInstance(params))
        transaction.commit()
    }

    override fun showRootPage(query: String?) {
        val transaction = supportFragmentManager.beginTransaction()

        transaction.add(R.id.container, RootPagesFragment.newInstance(query))
        transaction.addToBackStack(RootPagesFragment.javaClass.name)
        transaction.commit()
    }
}
