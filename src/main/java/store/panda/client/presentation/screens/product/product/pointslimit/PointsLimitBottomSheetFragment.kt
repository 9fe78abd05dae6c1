package store.panda.client.presentation.screens.product.product.pointslimit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Optional
import butterknife.Unbinder

import javax.inject.Inject

import ru.pandao.client.R

import store.panda.client.data.model.Price
import store.panda.client.data.model.UserBadge
import store.panda.client.presentation.base.BaseBottomSheetDialog
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.bonuses.bonusInfo.screen.BonusInfoActivity
import store.panda.client.presentation.util.AnalyticsTracker
import store.panda.client.presentation.util.PriceFormatter
import store.panda.client.presentation.views.AvaView

class PointsLimitBottomSheetFragment : BaseBottomSheetDialog(), PointsLimitView {

    @BindView(R.id.fragment_product_points_limit_ava_add) lateinit var avaView: AvaView
    @BindView(R.id.fragment_product_points_limit_header) lateinit var textViewHeader: TextView
    @BindView(R.id.fragment_product_points_limit_subheader) lateinit var textViewSubHeader: TextView
    @BindView(R.id.fragment_product_points_limit_points_value) lateinit var textViewPointsValue: TextView

    @Inject lateinit var userNameFormatter: AnalyticsTracker
    @Inject lateinit var presenter: PointsLimitPresenter

    private lateinit var unbinder: Unbinder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.bottom_fragment_product_points_limit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ButterKnife.bind(this, view)
        (activity as BaseDaggerActivity).activityComponent().inject(this)
        // The Unbinder is kept so the bindings can be released in onDestroyView.
        unbinder = ButterKnife.bind(this, view)
        presenter.attachView(this)

        // If the arguments or entries are missing, nulls are passed and the presenter shows
        // nothing.
        presenter.onProductPointsLimit(arguments?.getParcelable(BUNDLE_DATA), arguments?.getString(BUNDLE_PRODUCT_ID))
    }

    @Optional @OnClick(R.id.fragment_product_points_limit_points_button)
    internal fun onPointsButtonClicked() {
        presenter.onPointsClicked()
    }

    @Optional @OnClick(R.id.fragment_product_points_limit_close_button)
    internal fun onCloseButtonClicked() {
        presenter.onCloseClicked()
    }

    override fun showPointsLimit(data: UserBadge) {
        textViewHeader.text = data.title
        textViewSubHeader.text = data.subtitle
        avaView.setAvatar(userNameFormatter.buildFullName(data.userName, data.userLastName), data.avatar)

        // Points are shown through the price formatter with the "POINT" currency code.
        textViewPointsValue.text = PriceFormatter.highlightPrice(Price(data.userPoints.toFloat(), "POINT"), context, null)
    }

    override fun closeSheet() {
        dismiss()
    }

    override fun openBonusInfo() {
        // Throws if the fragment is no longer attached to a context.
        startActivity(BonusInfoActivity.createIntent(context!!))
    }

    override fun onDestroyView() {
        // Views are released and the presenter detached before the base class tears down the view.
        unbinder.unbind()
        presenter.detachView()
        super.onDestroyView()
    }

    companion object Factory {
        /**
         * The product id may be null. It is only used as an analytics attribute.
         */
        fun newInstance(data: UserBadge, productId: String?) = PointsLimitBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putParcelable(BUNDLE_DATA, data)
                putString(BUNDLE_PRODUCT_ID, productId)
            }
        }

        private const val BUNDLE_DATA = "data"
        private const val BUNDLE_PRODUCT_ID = "productId"
    }
}
