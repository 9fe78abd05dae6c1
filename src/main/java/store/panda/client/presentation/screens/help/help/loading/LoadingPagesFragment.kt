/*
 * Shows a placeholder screen while one help page is fetched, and switches to an error view with a
 * retry button if the fetch fails. The page parameters come from the fragment arguments and go to
 * LoadingPagesPresenter. onViewCreated injects and binds the views before attachView, so the
 * presenter's callbacks reach views that are already bound. onDestroyView detaches the presenter
 * before unbinding.
 */
package store.panda.client.presentation.screens.help.help.loading

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ViewFlipper

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import c.d.a.e_2
import c.d.a.i_2

import javax.inject.Inject

import ru.pandao.client.R

import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.help.help.main.HelpPageParams

class LoadingPagesFragment: Fragment(), LoadingPagesView {

    @Inject lateinit var presenter: LoadingPagesPresenter

    @BindView(R.id.tool_bar) lateinit var toolbar: Toolbar
    @BindView(R.id.view_flipper) lateinit var viewFlipper: ViewFlipper
    @BindView(R.id.button) lateinit var buttonRetry: Button

    /**
     * Stays null until onViewCreated builds it, so showErrorView uses a safe call.
     */
    private var skeleton: i_2? = null

    private var unbinder: Unbinder? = null

    companion object {

        private const val EXTRA_PARAMS = "store.panda.client.presentation.screens.help.help.loading.EXTRA.params"

        /**
         * Other entry points leave the arguments empty, and onViewCreated then fails on its
         * non-null assertion.
         */
        fun newInstance(params: HelpPageParams): Fragment {
            val fragment = LoadingPagesFragment()

            val bundle = Bundle()
            bundle.putParcelable(EXTRA_PARAMS, params)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment never receives the toolbar home item in onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_help_page_loading, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item != null && item.itemId === android.R.id.home) {
            // Back goes through the presenter to HelpRouter's dismiss stream, so HelpActivity
            // decides whether to pop or finish.
            presenter.goBack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseDaggerActivity).activityComponent().inject(this)
        unbinder = ButterKnife.bind(this, view)

        // skeleton placeholder shown over the flipper while the page loads
        val skeletonBuilder = e_2.a(viewFlipper)
        skeletonBuilder.c(R.layout.view_skeleton_help_pages)
        skeletonBuilder.b(R.color.white)
        skeletonBuilder.a(0)
        skeleton = skeletonBuilder.a()

        // The presenter must be attached before showPage, which calls straight back into
        // setToolbarTitle.
        presenter.attachView(this)

        // Throws if the fragment was created without newInstance.
        val params = arguments?.getParcelable<HelpPageParams>(LoadingPagesFragment.EXTRA_PARAMS)!!
        presenter.showPage(params)

        // Retry reuses the captured params and calls loadPage, not showPage, so the title is not
        // set again.
        buttonRetry.setOnClickListener { presenter.loadPage(params) }
    }

    override fun setToolbarTitle(title: String?) {
        toolbar.title = title
    }

    override fun showErrorView() {
        // Child index 1 is the one this fragment treats as the error state; the check avoids
        // reassigning it when it is already shown.
        if (viewFlipper.displayedChild != 1) {
            viewFlipper.displayedChild = 1
        }
        skeleton?.a()
    }

    override fun onDestroyView() {
        presenter.detachView()
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }
}
