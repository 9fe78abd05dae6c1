/*
 * Hosts the search entry screen as a fragment backed by SearchFragmentPresenter. Views are bound
 * in onViewCreated. Injection, presenter attachment, toolbar wiring and startSearch follow in
 * onActivityCreated, so all of them see bound views. Catalog tags read from the arguments are
 * captured once and handed to the presenter whenever the toolbar is tapped. The SearchFragmentView
 * callbacks add the categories child fragment at most once (showInitialState) or open
 * SearchActivity with tags (showResults). onDestroyView detaches the presenter before unbinding.
 */
package store.panda.client.presentation.screens.search.view

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import ru.pandao.client.R
import store.panda.client.analytics.Analytics
import store.panda.client.analytics.params.Parameter
import store.panda.client.data.model.FilterTag
import store.panda.client.form.Options
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.catalog.CatalogFragment
import store.panda.client.presentation.screens.categories.CategoriesWithSuggestionsAndBrandsFragment
import store.panda.client.presentation.screens.search.view.search.SearchActivity
import store.panda.client.presentation.util.UiUtils
import javax.inject.Inject

class SearchFragment : Fragment(), SearchFragmentView, CatalogFragment.CatalogCloseListener {

    @BindView(R.id.toolbar_title)
    lateinit var textViewToolbarTitle: TextView

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @Inject
    lateinit var presenter: SearchFragmentPresenter

    /**
     * Nullable, so the unbind in onDestroyView is skipped when binding never happened.
     */
    private var unbinder: Unbinder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding here precedes onActivityCreated, which uses toolbar.
        unbinder = ButterKnife.bind(this, view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as BaseDaggerActivity).activityComponent().inject(this)
        presenter.attachView(this)

        // If the arguments or the key are absent, this falls back to an empty list, so
        // applyResults always receives a non-null list.
        val catalogTags = arguments?.getParcelableArrayList<FilterTag<*>>("ru.handh.jin.EXTRA.catalogTags") ?: arrayListOf()

        UiUtils.setSearchNavigation(toolbar)
        // A tap anywhere on the toolbar sends the tags captured above, not a fresh read of the
        // arguments.
        toolbar.setOnClickListener {
            presenter.applyResults(catalogTags)
        }

        presenter.startSearch()
    }

    override fun showInitialState() {
        if (childFragmentManager.findFragmentByTag("categories_fragment") != null) return
        val catalogFragment = CategoriesWithSuggestionsAndBrandsFragment.getCategoryFragment(
                Options.OptionsBuilder()
                        .setVerified(true)
                        .setArchived(true)
                        .build()
        )
        // This uses add, not replace; the tag check above skips adding when a categories
        // fragment is already in the container.
        childFragmentManager.beginTransaction()
                .add(R.id.container, catalogFragment, "categories_fragment")
                .commit()
    }

    override fun onDestroyView() {
        presenter.detachView()
        unbinder?.unbind()
        super.onDestroyView()
    }

    override fun showResults(catalogTags: List<FilterTag<*>>) {
        // context!! throws if the fragment is detached when results are shown.
        startActivity(SearchActivity.createStartIntent(context!!, catalogTags))
    }

    override fun onCatalogClose() {
        // Closing the catalog acts as a back press on the host activity; nothing happens if the
        // fragment is detached (activity is null).
        activity?.onBackPressed()
    }


    companion object {

        /**
         * The analytics event is logged when the fragment is created, not when it is shown. No
         * arguments are set here, so catalogTags is empty unless the caller adds arguments.
         */
        fun create(source: String): SearchFragment {
            val fragment = SearchFragment()
            Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRANSITION_TO_SEARCH, Parameter("source", source))
            return fragment
        }
    }
}
