/*
 * Shows a fixed shop-verification bottom sheet that takes no arguments and whose only action is
 * closing. onViewCreated injects a DismissiblePresenter, binds the views and attaches the
 * presenter. The close tap asks the presenter to dismiss, and requestDismiss closes the dialog.
 * onDestroyView releases the bindings before detaching the presenter, the reverse of the order
 * used by the other sheets.
 */
package store.panda.client.presentation.screens.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import ru.pandao.client.R
import store.panda.client.presentation.base.BaseBottomSheetDialog
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.util.dismissiblebottomfragment.DismissibleView
import store.panda.client.presentation.util.dismissiblebottomfragment.DismissiblePresenter
import javax.inject.Inject

class ShopVerificationBottomSheetFragment : BaseBottomSheetDialog(), DismissibleView {

    // <editor-fold desc="Static">
    companion object {

        @JvmStatic
        fun newInstance() = ShopVerificationBottomSheetFragment()
    }
    // </editor-fold>

    // <editor-fold desc="Fields">
    lateinit var unbinder: Unbinder

    @Inject
    lateinit var presenter: DismissiblePresenter
    // </editor-fold>

    // <editor-fold desc="OnCreateView">
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the dialog takes ownership of the inflated view.
        return inflater.inflate(R.layout.bottom_fragment_shop_verification, container, false)
    }
    // </editor-fold>

    // <editor-fold desc="OnDestroyView">
    override fun onDestroyView() {
        unbinder.unbind()
        presenter.detachView()
        super.onDestroyView()
    }
    // </editor-fold>

    // <editor-fold desc="OnViewCreated">
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseDaggerActivity).activityComponent().inject(this)
        unbinder = ButterKnife.bind(this, view)
        presenter.attachView(this)
    }
    // </editor-fold>

    // <editor-fold desc="DismissibleView">
    override fun requestDismiss() {
        dismiss()
    }
    // </editor-fold>

    // <editor-fold desc="Views Callbacks">
    @OnClick(R.id.text_view_close)
    fun onCloseButtonClicked() {
        // Dismissal goes through the presenter, which reaches requestDismiss on the attached view.
        presenter.dismiss()
    }
    // </editor-fold>
}
