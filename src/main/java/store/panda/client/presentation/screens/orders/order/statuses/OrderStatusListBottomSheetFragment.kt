/*
 * Presents a bottom sheet that loads a help page and lists its blocks. The view is inflated, then
 * views are bound, dependencies are injected from the host activity and the presenter is attached.
 * After that the list is set up and the first load starts. The presenter drives the three visual
 * states: pending shows the progress bar, error shows the retry view, and items hides both and
 * fills the adapter. Retry and close clicks go back through the presenter, which calls
 * requestDismiss to close the sheet. onDestroyView unbinds the views and detaches the presenter,
 * so it no longer calls into a destroyed view.
 */
package store.panda.client.presentation.screens.orders.order.statuses

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import javax.inject.Inject
import ru.pandao.client.R
import store.panda.client.data.model.HelpBlock
import store.panda.client.presentation.base.BaseBottomSheetDialog
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.help.help.details.PageDetailsAdapter

class OrderStatusListBottomSheetFragment : BaseBottomSheetDialog(1.0), OrderStatusListView {

    /**
     * The activity component fills this in onViewCreated. Reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: OrderStatusListPresenter

    @Inject
    lateinit var adapter: PageDetailsAdapter

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.root_view)
    lateinit var rootView: View

    @BindView(R.id.progress_bar)
    lateinit var progressBar: View

    @BindView(R.id.retry_view)
    lateinit var retryView: View

    @BindView(R.id.button_retry)
    lateinit var buttonRetry: View

    @BindView(R.id.text_view_header)
    lateinit var textViewHeader: TextView


    private lateinit var unbinder: Unbinder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_fragment_order_status_list, container, false)
    }

    /**
     * The order matters. Injection must come before attachView and the adapter assignment, because
     * both read lateinit fields. The first load must come after attachView, so the presenter has a
     * view to update.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ButterKnife.bind(this, view)

        (activity as BaseDaggerActivity).activityComponent().inject(this)

        // The unbinder kept is the one from this call, and onDestroyView releases it.
        unbinder = ButterKnife.bind(this, view)
        presenter.attachView(this)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        // Each tap starts a new load. The load switches back to the pending state before
        // requesting the page again.
        buttonRetry.setOnClickListener { presenter.loadHelpPage() }

        presenter.loadHelpPage()

    }

    /**
     * Views are released before the presenter detaches, and the base class is torn down last.
     */
    override fun onDestroyView() {
        unbinder.unbind()
        presenter.detachView()
        super.onDestroyView()
    }

    @OnClick(R.id.close_button)
    fun onCloseButtonClicked() {
        presenter.closeScreen()
    }

    override fun requestDismiss() {
        dismiss()
    }

    override fun showErrorState() {
        progressBar.visibility = View.GONE
        retryView.visibility = View.VISIBLE
    }

    /**
     * The retry view is hidden so that it and the progress bar never show together.
     */
    override fun showPendingState() {
        retryView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    override fun showItems(list: List<HelpBlock>) {
        retryView.visibility = View.GONE
        progressBar.visibility = View.GONE
        adapter.setBlocks(list)
    }

    override fun showTitle(message: String) {
        textViewHeader.text = message
    }

    companion object {

        @JvmStatic
        fun newInstance(): OrderStatusListBottomSheetFragment = OrderStatusListBottomSheetFragment()
    }

}
