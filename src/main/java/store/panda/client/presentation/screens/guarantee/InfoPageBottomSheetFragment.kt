/*
 * Bottom sheet that loads a help page by id and shows its title and content blocks. newInstance
 * logs analytics and puts the id in the arguments. onViewCreated injects the presenter, binds
 * views, attaches the presenter, wires retry and close, then starts the load. The presenter then
 * calls back through the view methods for the pending, loaded and error states. onDestroyView
 * detaches the presenter before unbinding the views.
 */
package store.panda.client.presentation.screens.guarantee

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import javax.inject.Inject
import ru.pandao.client.R
import store.panda.client.data.model.HelpPage
import store.panda.client.data.model.Product
import store.panda.client.analytics.Analytics
import store.panda.client.analytics.appsflyer.ProductParamsFactory
import store.panda.client.analytics.params.EventMarkers
import store.panda.client.presentation.base.BaseBottomSheetDialog
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.help.help.details.PageDetailsAdapter

class InfoPageBottomSheetFragment : BaseBottomSheetDialog(heightRatio = 0.66, peekHeightRatio = 1.0) , InfoPageView {
    companion object {
        const val KEY_PAGE_ID = "page_id"

        fun newInstance(
                product: Product,
                eventMarkers: EventMarkers?,
                helpPageId: String): InfoPageBottomSheetFragment {
            // Both events are sent when the fragment is built, so each call counts a transition
            // even if the sheet is never shown.
            Analytics.trackPlainEvent(Analytics.AnalyticsEventType.TRANSITION_TO_WARRANTY_INFO)
            Analytics.trackEventWithAttributeList(Analytics.AnalyticsEventType.TRANSITION_TO_WARRANTY_INFO,
                    ProductParamsFactory.buildProductParams(product.id, eventMarkers))

            val bundle = Bundle().apply { putString(KEY_PAGE_ID, helpPageId) }
            return InfoPageBottomSheetFragment().apply { arguments =  bundle}
        }
    }

    @BindView(R.id.buttonRetry)
    lateinit var buttonRetry: View
    @BindView(R.id.imageViewClose)
    lateinit var imageViewClose: ImageView
    @BindView(R.id.progressBar)
    lateinit var progressBar: View
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.retryView)
    lateinit var retryView: View
    @BindView(R.id.textViewTitle)
    lateinit var textViewTitle: TextView

    @Inject
    lateinit var presenter: InfoPagePresenter

    private var unbinder: Unbinder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_info_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseDaggerActivity).activityComponent().inject(this)
        unbinder = ButterKnife.bind(this, view)
        presenter.attachView(this)

        // Throws if the fragment was created without the arguments set in newInstance.
        val pageId = arguments?.getString(KEY_PAGE_ID)!!

        // Retry reloads the same page id.
        buttonRetry.setOnClickListener { presenter.loadHelpPage(pageId) }
        imageViewClose.setOnClickListener { presenter.closeView() }

        presenter.loadHelpPage(pageId)
    }

    override fun onDestroyView() {
        // Detaching first stops the presenter from calling into views after their bindings are
        // cleared.
        presenter.detachView()
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    override fun showHelpPage(helpPage: HelpPage) {
        textViewTitle.text = helpPage.title
        // A new layout manager and adapter are created on each successful load.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        val adapter = PageDetailsAdapter()
        adapter.setBlocks(helpPage.blocks)
        recyclerView.adapter = adapter

        retryView.visibility = View.GONE
        progressBar.visibility = View.GONE
    }

    override fun close() {
        dismiss()
    }

    /**
     * The progress bar is hidden and the retry view shown, while content from an earlier load
     * stays in place.
     */
    override fun showErrorState() {
        progressBar.visibility = View.GONE
        retryView.visibility = View.VISIBLE
    }

    override fun showPendingState() {
        retryView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }
}
