/*
 * A bottom sheet offering actions on the one review passed in its arguments: edit or remove for
 * the owner's review, spam or inappropriate reports otherwise. onViewCreated injects dependencies,
 * attaches the presenter, binds the views and wires each click to the presenter. Updates and
 * removals reach the ReviewActionsListener found in onAttach, and the sheet then dismisses itself.
 * Editing starts CreateReviewActivity with request code 101, and the edited review comes back
 * through onActivityResult and presenter.updateReview.
 */
package store.panda.client.presentation.views.reportReview

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.data.model.Review
import store.panda.client.analytics.Analytics
import store.panda.client.analytics.params.Parameter
import store.panda.client.presentation.base.BaseBottomSheetDialog
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.reviews.createreview.CreateReviewActivity
import store.panda.client.presentation.util.DialogFactory
import javax.inject.Inject

class ReviewActionsBottomSheetFragment : BaseBottomSheetDialog(), ReportReviewView {

    interface ReviewActionsListener {

        fun updateReview(review: Review)

        fun removeReview(review: Review)

    }

    companion object {

        @JvmStatic
        @JvmOverloads
        fun newInstance(review: Review, source: String? = null): ReviewActionsBottomSheetFragment {
            val fragment = ReviewActionsBottomSheetFragment()
            Bundle().apply {
                putParcelable("review", review)
                putString("source", source)
            }.apply {
                fragment.arguments = this
            }
            return fragment
        }
    }

    @Inject
    lateinit var presenter: ReportReviewActionPresenter

    @Inject
    lateinit var alertDialogFactory: DialogFactory

    @BindView(R.id.textViewEdit)
    lateinit var textViewEdit: TextView

    @BindView(R.id.textViewRemove)
    lateinit var textViewRemove: TextView

    @BindView(R.id.textViewInappropriate)
    lateinit var textViewInappropriate: TextView

    @BindView(R.id.textViewSpam)
    lateinit var textViewSpam: TextView

    private var progressDialog: ProgressDialog? = null

    private var listener: ReviewActionsListener? = null

    /**
     * The host activity is checked before the parent fragment. If neither implements the
     * interface, the listener stays null, so updates and removals are not passed on, though the
     * sheet still dismisses.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is ReviewActionsListener) {
            listener = context
        } else if (parentFragment is ReviewActionsListener) {
            listener = parentFragment as ReviewActionsListener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_review_actions, container, false)
    }

    /**
     * Dismisses any pending progress dialog and clears it before detaching the presenter.
     */
    override fun onDestroyView() {
        progressDialog?.dismiss()
        progressDialog = null
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseDaggerActivity).activityComponent().inject(this)
        presenter.attachView(this)
        ButterKnife.bind(this, view)

        // A missing review argument throws here.
        val review = arguments?.getParcelable<Review>("review")!!

        // The opening event is tracked with a null type, since no report reason exists yet.
        Analytics.trackEventWithAttributeList(Analytics.AnalyticsEventType.TRANSITION_TO_REVIEW_COMPLAINT, buildAnalyticsParams(review, null))

        textViewEdit.setOnClickListener {
            presenter.edit(review)
        }

        textViewRemove.setOnClickListener {
            presenter.onRemoveClick(review)
        }

        textViewSpam.setOnClickListener {
            presenter.reportSpam(review)
        }

        textViewInappropriate.setOnClickListener {
            presenter.reportInappropriate(review)
        }

        // Runs after binding and wiring, because it changes the visibility of the bound views.
        presenter.showActions(review)
    }

    override fun showOwnerActions() {
        textViewEdit.visibility = View.VISIBLE
        textViewRemove.visibility = View.VISIBLE
    }

    override fun showReportActions() {
        textViewSpam.visibility = View.VISIBLE
        textViewInappropriate.visibility = View.VISIBLE
    }

    /**
     * Each call creates a new non-cancelable dialog, so the user cannot dismiss it while removal
     * is running.
     */
    override fun showProgress() {
        progressDialog = ProgressDialog(context).apply {
            setMessage(getString(R.string.review_removed_pending))
            setCancelable(false)
            show()
        }
    }

    /**
     * Keeps the dismissed reference; onDestroyView clears it.
     */
    override fun hideProgress() {
        progressDialog?.dismiss()
    }

    override fun onReviewRemoved(review: Review) {
        listener?.removeReview(review)
        dismiss()
    }

    override fun onReviewReported(review: Review, reportReason: String) {
        Analytics.trackEventWithAttributeList(Analytics.AnalyticsEventType.MAKE_REVIEW_COMPLAINT, buildAnalyticsParams(review, reportReason))
        alertDialogFactory.createReportedReviewDialog(context).show()
    }

    override fun showRemoveError() {
        // Throws if the fragment is no longer attached to a context.
        AlertDialog.Builder(context!!).apply {
            setMessage(R.string.review_remove_error)
            setPositiveButton(R.string.dialog_action_ok, null)
        }.show()
    }

    override fun onReviewUpdated(review: Review) {
        listener?.updateReview(review)
        dismiss()
    }

    override fun openEditScreen(review: Review) {
        // Request code 101 must match the check in onActivityResult.
        startActivityForResult(CreateReviewActivity.createStartIntent(context, review), 101)
    }

    override fun confirmRemove(review: Review) {
        alertDialogFactory.createDeleteReviewDialog(context, object : DialogFactory.DialogCallback {

            override fun onPositive() {
                presenter.removeReview(review)
            }

        }).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results that are not OK, use another code, or lack a "review_result" extra are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            if (data != null) {
                data.getParcelableExtra<Review>("review_result")?.let { presenter.updateReview(it) }
            }
        }
    }

    /**
     * source is null when newInstance got none, and type is null for the opening event.
     */
    private fun buildAnalyticsParams(review: Review, reportReason: String?) =
            listOf(
                    Parameter("review_id", review.id),
                    Parameter("source", arguments?.getString("source")),
                    Parameter("type", reportReason)
            )
}
