/*
 * Bottom sheet that shows one feature description: an image, a title and HTML text whose links are
 * routed to the presenter. The description travels as a parcelable argument set by newInstance and
 * read back in onViewCreated, so the fragment has to be created through newInstance. In
 * onViewCreated the fragment is injected, its views are bound and it is attached to the presenter;
 * in onDestroyView it is detached and unbound. The presenter calls back openIntent to launch a
 * resolved link and requestDismiss to close the sheet.
 */
package store.panda.client.presentation.screens.product.featuredescription

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import javax.inject.Inject
import ru.pandao.client.R
import store.panda.client.data.model.FeatureDescription
import store.panda.client.presentation.base.BaseBottomSheetDialog
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.util.ImageLoader
import store.panda.client.presentation.util.IntentWrapper
import store.panda.client.presentation.util.UrlClickListener
import store.panda.client.presentation.util.UrlMovementMethod
import store.panda.client.presentation.util.UrlProcessListener

class FeatureDescriptionBottomSheetFragment : BaseBottomSheetDialog(), FeatureDescriptionView {
    @BindView(R.id.imageView) lateinit var imageView: ImageView
    @BindView(R.id.textViewTitle) lateinit var textViewTitle: TextView
    @BindView(R.id.textViewDescription) lateinit var textViewDescription: TextView
    @BindView(R.id.button_ok) lateinit var buttonOK: Button
    @BindView(R.id.viewClose) lateinit var viewClose: ImageView

    @Inject lateinit var presenter: FeatureDescriptionPresenter

    private lateinit var unbinder: Unbinder

    companion object {

        fun newInstance(featureDescription: FeatureDescription): FeatureDescriptionBottomSheetFragment {
            val fragment = FeatureDescriptionBottomSheetFragment()

            val bundle = Bundle()
            // This key must match the one read in onViewCreated, or the sheet throws on opening.
            bundle.putParcelable("feature description", featureDescription)

            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_fragment_feature_description, container, false)
    }

    /**
     * Detaches the presenter first, then releases the view bindings made in onViewCreated.
     */
    override fun onDestroyView() {
        presenter.detachView()
        unbinder.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseDaggerActivity).activityComponent().inject(this)

        // The injection just above must come before attachView, because presenter is a lateinit
        // field filled by it. A host activity that is not a BaseDaggerActivity makes that cast
        // throw.
        unbinder = ButterKnife.bind(this, view)
        presenter.attachView(this)

        // A missing argument makes the sheet fail at once instead of showing empty content.
        val description = arguments?.getParcelable<FeatureDescription>("feature description")
                ?: throw TypeCastException("null cannot be cast to non-null type store.panda.client.data.model.FeatureDescription")

        textViewTitle.text = description.title
        // Html.fromHtml renders the markup. Link taps go through UrlMovementMethod to
        // presenter.handleUrl, which also receives the listener so it can call onConfirm when the
        // link has no in-app route.
        textViewDescription.text = Html.fromHtml(description.text)
        textViewDescription.movementMethod = UrlMovementMethod(object : UrlClickListener {
            override fun handleLinkClick(url: String, onUrlProcessListener: UrlProcessListener) = presenter.handleUrl(url, onUrlProcessListener)
        })
        ImageLoader.loadImage(imageView, description.image)

        // Both the OK button and the close icon go through closeDialog, so dismissal is decided in
        // one place.
        buttonOK.setOnClickListener {
            presenter.closeDialog()
        }

        viewClose.setOnClickListener {
            presenter.closeDialog()
        }
    }

    /**
     * Once the fragment is detached, activity is null and nothing is started.
     */
    override fun openIntent(intentWrapper: IntentWrapper) {
        activity?.startActivity(intentWrapper.intent)
    }

    override fun requestDismiss() {
        dismiss()
    }
}
