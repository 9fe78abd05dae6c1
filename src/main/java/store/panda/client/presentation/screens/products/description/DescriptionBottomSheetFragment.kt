/*
 * Shows a product description's title and text in a bottom sheet dialog, built from a Description
 * that newInstance puts in its arguments. Views are bound and the injected DismissiblePresenter is
 * attached in onViewCreated, then released in onDestroyView. Close taps go to the presenter, and
 * the DismissibleView callback requestDismiss is what actually closes the dialog.
 */
package store.panda.client.presentation.screens.products.description

import android.os.Bundle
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

import store.panda.client.data.model.Description
import store.panda.client.presentation.base.BaseBottomSheetDialog
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.util.dismissiblebottomfragment.DismissiblePresenter
import store.panda.client.presentation.util.dismissiblebottomfragment.DismissibleView

class DescriptionBottomSheetFragment : BaseBottomSheetDialog(), DismissibleView {

    private lateinit var unbinder: Unbinder
    @Inject
    internal lateinit var presenter: DismissiblePresenter
    @BindView(R.id.text_view_title)
    lateinit var textViewTitle: TextView
    @BindView(R.id.text_view_description)
    lateinit var textViewDescription: TextView

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bottomView = inflater.inflate(R.layout.bottom_fragment_description, container, false)
        return bottomView
    }

    override fun onDestroyView() {
        unbinder.unbind()
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseDaggerActivity).activityComponent().inject(this)
        unbinder = ButterKnife.bind(this, view)

        presenter.attachView(this)

        // The fragment must be created through newInstance: if the arguments or the entry are
        // missing, casting null to Description throws.
        val description = arguments?.getParcelable<Description>(ARGUMENT_DESCRIPTION) as Description
        initViews(description)
    }

    private fun initViews(description: Description) {
        textViewTitle.text = description.title
        textViewDescription.text = description.text
    }

    /**
     * Both the close icon and the root view are wired here, so a tap on the sheet's root view also
     * closes it.
     */
    @OnClick(R.id.image_view_close, R.id.view_root)
    fun onCloseButtonClicked() {
        presenter.dismiss()
    }

    override fun requestDismiss() {
        dismiss()
    }

    companion object {

        private const val ARGUMENT_DESCRIPTION = "description"

        @JvmStatic
        fun newInstance(description: Description): DescriptionBottomSheetFragment {
            val fragment = DescriptionBottomSheetFragment()
            val args = Bundle()
            args.putParcelable(ARGUMENT_DESCRIPTION, description)
            fragment.arguments = args
            return fragment
        }
    }
}
