/*
 * Bottom sheet shown after a discussion is created, with apply and close buttons that both end in
 * dismissal. Clicks go to the presenter, which calls requestDismiss back on this view. The
 * presenter is injected from the host activity's component in onViewCreated, before ButterKnife
 * binds the clicks and the view attaches. It is detached again in onDestroyView.
 */
package store.panda.client.presentation.screens.discussions.create.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import javax.inject.Inject
import ru.pandao.client.R
import store.panda.client.presentation.base.BaseBottomSheetDialog
import store.panda.client.presentation.base.BaseDaggerActivity

class DiscussionCreatedBottomSheetFragment : BaseBottomSheetDialog(), DiscussionCreatedView {

    @Inject lateinit var presenter: DiscussionCreatedPresenter

    private lateinit var unbinder: Unbinder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_discussion_created, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseDaggerActivity).activityComponent().inject(this)

        unbinder = ButterKnife.bind(this, view)
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        // Click bindings are released before the presenter lets go of this view.
        unbinder.unbind()
        presenter.detachView()
        super.onDestroyView()
    }

    override fun requestDismiss() {
        dismiss()
    }

    @OnClick(R.id.button_apply)
    fun onApplyButtonClicked() {
        presenter.onApplyClicked()
    }

    @OnClick(R.id.button_close)
    fun onCloseButtonClicked() {
        presenter.onCloseClicked()
    }

    companion object {
        @JvmStatic
        fun newInstance(): DiscussionCreatedBottomSheetFragment {
            return DiscussionCreatedBottomSheetFragment()
        }
    }
}
