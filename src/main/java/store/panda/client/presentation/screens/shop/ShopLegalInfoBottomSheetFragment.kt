/*
 * Shows a bottom sheet with a shop's legal details, built from a Legal object passed in the
 * fragment arguments. onViewCreated injects a SmartDismissiblePresenter<Legal>, binds the text
 * view, and attaches both this view and the Legal taken from the arguments. deliverResult is the
 * DismissibleResultView entry that turns a Legal into one styled text block. Closing goes through
 * presenter.dismiss, while requestDismiss closes the dialog itself.
 */
package store.panda.client.presentation.screens.shop

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import ru.pandao.client.R
import store.panda.client.data.model.Legal
import store.panda.client.presentation.base.BaseBottomSheetDialog
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.util.dismissiblebottomfragment.DismissibleResultView
import store.panda.client.presentation.util.dismissiblebottomfragment.SmartDismissiblePresenter
import javax.inject.Inject

class ShopLegalInfoBottomSheetFragment : BaseBottomSheetDialog(), DismissibleResultView<Legal> {

    // <editor-fold desc="Static">
    companion object {

        @JvmStatic
        fun newInstance(legal: Legal) = ShopLegalInfoBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putParcelable("legal", legal)
            }
        }
    }
    // </editor-fold>

    // <editor-fold desc="Fields">
    private lateinit var unbinder: Unbinder

    @BindView(R.id.text_view_legal_info)
    lateinit var textViewLegalInfo: TextView

    @Inject
    lateinit var presenter: SmartDismissiblePresenter<Legal>
    // </editor-fold>

    // <editor-fold desc="OnCreateView">
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the dialog takes ownership of the inflated view.
        return inflater.inflate(R.layout.bottom_fragment_legal, container, false)
    }
    // </editor-fold>

    // <editor-fold desc="OnDestroyView">
    override fun onDestroyView() {
        // The presenter is detached before the bindings are released.
        presenter.detachView()
        unbinder.unbind()
        super.onDestroyView()
    }
    // </editor-fold>

    // <editor-fold desc="OnViewCreated">
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseDaggerActivity).activityComponent().inject(this)
        unbinder = ButterKnife.bind(this, view)
        // The view is attached first, then the Legal data.
        presenter.attachView(this)
        // The cast throws if the arguments or the "legal" entry are missing.
        presenter.attachView(arguments?.getParcelable<Legal>("legal") as Legal)
    }
    // </editor-fold>

    // <editor-fold desc="DismissibleResultView">
    override fun requestDismiss() {
        dismiss()
    }

    override fun deliverResult(data: Legal) {
        // Each field becomes a name line and a value line. For example, name "INN" and value "123"
        // give a styled "INN", a line break, then "123"; a null name leaves only the value.
        val legalFields = data.fields
                .map { field ->
                    // field name is highlighted with color and font, value is plain text below it
                    val name = field.name?.let {
                        SpannableString(it).apply {
                            // Both spans cover the whole name, 0 to length, and exclusive bounds
                            // keep them from spreading to text added later.
                            setSpan(ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.gray_taupe)),
                                    0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            setSpan(TypefaceSpan(getString(R.string.font_font_family_regular)),
                                    0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                    listOfNotNull(name, SpannableString(field.value))
                            .joinTo(SpannableStringBuilder(), System.lineSeparator())
                }
                .toMutableList()
        // The additional info is always appended as the last block, even when there are no fields.
        val legalAdditionalInfo = SpannableStringBuilder(data.additionalInfo)
        legalFields.add(legalAdditionalInfo)
        // Blocks are separated by two line separators, giving a blank line between them. For
        // example, two fields plus info give "A\n1\n\nB\n2\n\ninfo".
        val legalText = legalFields.joinTo(SpannableStringBuilder(), System.lineSeparator() + System.lineSeparator())
        textViewLegalInfo.text = legalText
    }
    // </editor-fold>

    // <editor-fold desc="Views Callbacks">
    @OnClick(R.id.text_view_close)
    fun onCloseButtonClicked() {
        // The close tap goes through the presenter rather than calling requestDismiss directly.
        presenter.dismiss()
    }
    // </editor-fold>
}
