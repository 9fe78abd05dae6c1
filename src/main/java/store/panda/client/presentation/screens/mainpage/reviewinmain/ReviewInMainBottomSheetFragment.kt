package store.panda.client.presentation.screens.mainpage.reviewinmain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import me.zhanghai.android.materialratingbar.MaterialRatingBar

import javax.inject.Inject

import ru.pandao.client.R

import store.panda.client.analytics.Analytics
import store.panda.client.analytics.params.Parameter
import store.panda.client.data.model.Product
import store.panda.client.presentation.base.BaseBottomSheetDialog
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.reviews.createreview.CreateReviewActivity
import store.panda.client.presentation.views.AvaView
import store.panda.client.state.entity.ReviewEntity

class ReviewInMainBottomSheetFragment : BaseBottomSheetDialog(), ReviewInMainView {

    companion object {

        @JvmStatic
        fun newInstance(orderId: String, product: Product): ReviewInMainBottomSheetFragment {
            val fragment = ReviewInMainBottomSheetFragment()
            // The show event is tracked when the instance is created, not when the dialog appears
            // on screen.
            Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.SHOW_REVIEWS_DIALOG, Parameter("product_id", product.id))

            val args = Bundle()
            // The "order id" key, space included, must match the lookup in the rating listener.
            args.putString("order id", orderId)
            args.putParcelable("product", product)

            fragment.arguments = args

            return fragment
        }
    }
    @Inject lateinit var presenter: ReviewInMainPresenter
    @BindView(R.id.ratingBarCreateReview) lateinit var ratingBarCreateReview: MaterialRatingBar
    @BindView(R.id.avaViewReviewsImage) lateinit var avaViewReviewsImage: AvaView
    @BindView(R.id.textViewReviewsName) lateinit var textViewReviewsName: TextView

    private lateinit var unbinder: Unbinder

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_fragment_review_in_main, parent, false)
    }

    override fun onDestroyView() {
        // Views are unbound and the presenter detached before the base teardown, so no presenter
        // callback reaches released views.
        unbinder.unbind()
        presenter.detachView()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseDaggerActivity).activityComponent().inject(this)
        unbinder = ButterKnife.bind(this, view)
        presenter.attachView(this)

        // Throws unless the fragment was built by newInstance with a non-null product.
        val product = arguments!!.getParcelable<Product>("product")!!
        avaViewReviewsImage.showImage(product.image)
        textViewReviewsName.text = product.title

        ratingBarCreateReview.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            ratingBar.post {
                val orderId = arguments!!.getString("order id")!!
                // Fractional ratings round up, so 3.5 becomes score 4 and 0.5 becomes 1.
                presenter.submitReview(orderId, Math.ceil(rating.toDouble()).toInt())
            }
        }
    }

    override fun openCreateReview(reviewEntity: ReviewEntity) {
        startActivity(CreateReviewActivity.createStartIntent(context, reviewEntity, false, true))
    }

    override fun requestDismiss() = dismiss()

    @OnClick(R.id.textViewCloseDialog)
    fun onCloseButtonClicked() {
        presenter.closeDialog()
    }

    @OnClick(R.id.textViewNotNow)
    fun onNotNowButtonClicked() {
        presenter.skipReview()
    }
}
