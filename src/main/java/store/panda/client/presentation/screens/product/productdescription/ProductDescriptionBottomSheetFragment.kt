/*
 * Shows a product's description in a bottom sheet. newInstance logs an analytics transition and
 * stores the plain and HTML texts in the fragment arguments. onViewCreated injects the presenter,
 * binds the views, attaches the presenter, wires the close button and hands both texts to the
 * presenter. The presenter answers through showText, showHtml or close. The unbinder is released
 * in onDestroyView.
 */
package store.panda.client.presentation.screens.product.productdescription

import android.os.Build
import android.os.Bundle
import android.text.Html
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
import store.panda.client.analytics.Analytics
import store.panda.client.analytics.params.EventMarkers
import store.panda.client.analytics.params.Parameter
import store.panda.client.presentation.base.BaseBottomSheetDialog
import store.panda.client.presentation.base.BaseDaggerActivity

class ProductDescriptionBottomSheetFragment : BaseBottomSheetDialog(1.0),
    ProductDescriptionView {

    companion object {

        fun newInstance(
            productId: String,
            descriptionText: String?,
            descriptionTextHtml: String?,
            markers: EventMarkers?,
        ): ProductDescriptionBottomSheetFragment {
            // The event is logged when the instance is built, not when the sheet appears, so each
            // newInstance call logs one transition; with null markers, source and qid are sent as
            // null.
            Analytics.trackEventWithAttributes(
                Analytics.AnalyticsEventType.TRANSITION_TO_PRODUCT_DESCRIPTION,
                Parameter("product_id", productId),
                Parameter("source", markers?.code),
                Parameter("qid", markers?.screen)
            )

            return ProductDescriptionBottomSheetFragment().apply {
                // Fragment arguments survive recreation, unlike constructor fields, which is why
                // onViewCreated reads the texts back from here.
                arguments = Bundle()
                    .apply {
                        putString("descriptionText", descriptionText)
                        putString("descriptionTextHTML", descriptionTextHtml)
                    }
            }
        }
    }

    @BindView(R.id.textViewDescription)
    lateinit var textViewDescription: TextView
    @BindView(R.id.imageViewClose)
    lateinit var viewClose: ImageView

    @Inject
    lateinit var productDescriptionPresenter: ProductDescriptionPresenter

    private var unbinder: Unbinder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_product_description, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseDaggerActivity).activityComponent().inject(this)
        // Binding must come before attachView and showDescription, because the presenter's
        // callbacks write to textViewDescription, a lateinit view that would throw if still
        // unbound.
        unbinder = ButterKnife.bind(this, view)
        productDescriptionPresenter.attachView(this)

        viewClose.setOnClickListener {
            productDescriptionPresenter.onCloseButtonClicked()
        }
        // Either key may be absent, giving null; choosing between the plain and HTML text is left
        // to the presenter.
        val descriptionText = arguments?.getString("descriptionText")
        val descriptionTextHtml = arguments?.getString("descriptionTextHTML")
        productDescriptionPresenter.showDescription(descriptionText, descriptionTextHtml)
    }

    override fun showHtml(html: String?) {
        // On API 24 and later, the two-argument form with FROM_HTML_MODE_LEGACY gives the same
        // spacing of block elements as the single-argument call used below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textViewDescription.text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            textViewDescription.text = Html.fromHtml(html)
        }
    }

    override fun showText(text: String) {
        textViewDescription.text = text
    }

    override fun close() {
        // The safe call makes this a no-op when no dialog exists.
        dialog?.dismiss()
    }
}
