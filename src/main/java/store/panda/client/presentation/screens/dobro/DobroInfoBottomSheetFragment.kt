/*
 * Bottom sheet that shows a passed-in charity text above a help page loaded through
 * DobroInfoPresenter. The text travels through the fragment arguments from newInstance to
 * onViewCreated, which hands it to the presenter. The presenter sends it back through
 * showDobroInfo, then drives the pending, loaded and error states through the DobroInfoView
 * callbacks. The retry button restarts only the page load, and the close icon dismisses the sheet
 * through the presenter.
 */
package store.panda.client.presentation.screens.dobro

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

import javax.inject.Inject

import ru.pandao.client.R

import store.panda.client.data.model.HelpPage
import store.panda.client.presentation.base.BaseBottomSheetDialog
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.help.help.details.PageDetailsAdapter

class DobroInfoBottomSheetFragment : BaseBottomSheetDialog(), DobroInfoView {

    companion object Factory {

        /**
         * Argument key shared by newInstance and onViewCreated.
         */
        private const val DOBRO_INFO = "dobro info"

        @JvmStatic
        fun newInstance(dobroInfo: String): DobroInfoBottomSheetFragment {
            val fragment = DobroInfoBottomSheetFragment()

            val args = Bundle()
            args.putString(DOBRO_INFO, dobroInfo)
            fragment.arguments = args

            return fragment

        }
    }

    @BindView(R.id.imageViewClose)
    lateinit var imageViewClose: ImageView

    @BindView(R.id.textViewDobroInfo)
    lateinit var textViewDobroInfo: TextView

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.retryView)
    lateinit var retryView: View

    @BindView(R.id.buttonRetry)
    lateinit var buttonRetry: View

    @BindView(R.id.progressBar)
    lateinit var progressBar: View

    @Inject
    lateinit var presenter: DobroInfoPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dobro_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseDaggerActivity).activityComponent().inject(this)
        ButterKnife.bind(this, view)
        presenter.attachView(this)

        buttonRetry.setOnClickListener({
            presenter.loadHelpPage()
        })

        imageViewClose.setOnClickListener({
            presenter.onCloseClicked()
        })

        // The non-null assertion means the sheet must be created through newInstance. Without that
        // argument this line throws.
        val dobroInfo = arguments?.getString(DOBRO_INFO)!!

        presenter.loadDobroInfo(dobroInfo)

    }

    override fun onDestroyView() {
        // Detaches the presenter before the views are released.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showDobroInfo(dobroInfo: String) {
        textViewDobroInfo.text = dobroInfo
    }

    override fun showHelpPage(helpPage: HelpPage) {
        // Every successful load sets a new layout manager and adapter, so a successful retry
        // replaces the earlier content instead of adding to it.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        val adapter = PageDetailsAdapter()
        adapter.setBlocks(helpPage.blocks)

        recyclerView.adapter = adapter
        retryView.visibility = View.GONE
        progressBar.visibility = View.GONE
    }


    override fun showErrorState() {
        // The error and pending states are mutually exclusive: each one hides the other's view
        // before showing its own.
        progressBar.visibility = View.GONE
        retryView.visibility = View.VISIBLE
    }

    override fun showPendingState() {
        retryView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    override fun close() {
        dismiss()
    }
}
