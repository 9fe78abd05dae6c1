/*
 * Shows a bottom-sheet list of delivery options for the DeliveryInfo passed in its arguments, and
 * reports the option the user picks. newInstance records transition analytics and packs the model
 * and optional event markers into the arguments. onViewCreated injects dependencies, binds views
 * and attaches the presenter, then wires the adapter so country taps go to previewVariant and
 * variant taps go to chooseVariant. The presenter sends rebuilt item lists back through setData
 * and sends the resolved address to showDeliveryDetails. showDeliveryDetails notifies a parent
 * DeliveryVariantListener and logs a choose-delivery event, and the sheet is dismissed through
 * showEmptyState. onDestroyView detaches the presenter and unbinds the views.
 */
package store.panda.client.presentation.screens.delivery

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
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
import store.panda.client.analytics.appsflyer.ProductParamsFactory
import store.panda.client.analytics.params.EventMarkers
import store.panda.client.analytics.params.Parameter
import store.panda.client.presentation.base.BaseBottomSheetDialog
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.delivery.list.adapter.DeliveryAdapter
import store.panda.client.presentation.screens.delivery.list.adapter.DeliveryAdapter.DeliverySelection
import store.panda.client.presentation.screens.delivery.list.adapter.model.DeliveryItem
import store.panda.client.presentation.screens.delivery.info.DeliveryAddress
import store.panda.client.presentation.screens.delivery.info.DeliveryInfo

class DeliveryBottomSheetFragment : BaseBottomSheetDialog(0.66, 1.0), DeliveryView {

    /**
     * Set only when the parent fragment implements the interface; otherwise it stays null and a
     * selection is only logged to analytics.
     */
    private var variantListener: DeliveryVariantListener? = null

    @Inject
    lateinit var presenter: DeliveryPresenter

    private var unbinder: Unbinder? = null

    /**
     * Stays null when the arguments hold no DeliveryInfo, so setData then does nothing.
     */
    private var variantAdapter: DeliveryAdapter? = null

    @BindView(R.id.imageViewClose)
    lateinit var imageViewClose: ImageView

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.textViewTitle)
    lateinit var textViewTitle: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_delivery, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
        unbinder?.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseDaggerActivity).activityComponent().inject(this)
        unbinder = ButterKnife.bind(this, view)

        presenter.attachView(this)

        if (parentFragment is DeliveryVariantListener) {
            variantListener = parentFragment as DeliveryVariantListener
        }

        val variantInventoryModel: DeliveryInfo? = arguments?.getParcelable(KEY_INVENTORY)

        textViewTitle.setText(R.string.shipper_info_cell_header)

        imageViewClose.setOnClickListener { presenter.close() }

        // Without a DeliveryInfo argument no list is set up, and the sheet shows only the title
        // and the close button.
        variantInventoryModel?.let {
            variantAdapter = DeliveryAdapter(object : DeliveryAdapter.CountrySelectListener {
                override fun onCountrySelected(variant: DeliverySelection) {
                    // Both callbacks capture the same model instance, which the presenter changes
                    // in place, so each later tap sees the updated selection.
                    presenter.previewVariant(variantInventoryModel, variant)
                }
            }, object : DeliveryAdapter.VariantSelectListener {
                override fun onVariantSelected(variant: DeliverySelection) {
                    presenter.chooseVariant(variantInventoryModel, variant)
                }
            })
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = variantAdapter
            val divider = ContextCompat.getDrawable(recyclerView.context, R.drawable.line_divider_bold)
            // getDrawable can return null, and in that case the divider decoration is skipped.
            if (divider != null) {
                val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                dividerItemDecoration.setDrawable(divider)
                recyclerView.addItemDecoration(dividerItemDecoration)
            }

            // Runs after the adapter is attached, because the presenter calls setData right away.
            presenter.showInventory(variantInventoryModel)
        }

    }

    override fun setData(items: List<DeliveryItem>) {
        variantAdapter?.setItems(items)
    }

    override fun showDeliveryDetails(deliveryAddress: DeliveryAddress) {
        variantListener?.onDeliverySelected(deliveryAddress)

        // Can be null, because newInstance accepts null markers.
        val markers: EventMarkers? = arguments?.getSerializable(KEY_EVENT_MARKERS) as EventMarkers?

        val params = mutableListOf<Parameter>()
        params.add(Parameter("product_id", deliveryAddress.phone))

        // Empty screen or code values are left out instead of being sent as blank attributes.
        if (markers != null) {
            if (!TextUtils.isEmpty(markers.screen)) {
                params.add(Parameter("qid", markers.screen))
            }
            if (!TextUtils.isEmpty(markers.code)) {
                params.add(Parameter("source", markers.code))
            }
        }

        // When address is null, only the id and marker parameters are sent.
        deliveryAddress.address?.apply {
            params.add(Parameter("delivery_type", title))
            params.add(Parameter("delivery_price", price.price.toString()))
            params.add(Parameter("currency", price.currency))
            params.add(Parameter("delivery_time_min", daysCountMin.toString()))
            params.add(Parameter("delivery_time_max", daysCountMax.toString()))
        }

        Analytics.trackEventWithAttributeList(Analytics.AnalyticsEventType.ACTION_CHOOSE_DELIVERY_TYPE, params)
    }

    override fun showEmptyState() {
        // Shared path for both the close button and a final variant choice.
        dialog?.dismiss()
    }

    companion object {

        /**
         * Shared by newInstance, which writes these keys, and the view methods, which read them.
         */
        private val KEY_INVENTORY = "inventory"
        private val KEY_EVENT_MARKERS = "markers"

        /**
         * JvmStatic lets Java callers call newInstance on the class directly.
         */
        @JvmStatic
        fun newInstance(model: DeliveryInfo, markers: EventMarkers?): DeliveryBottomSheetFragment {
            Analytics.trackPlainEvent(Analytics.AnalyticsEventType.TRANSITION_TO_DELIVERY_INFO)
            Analytics.trackEventWithAttributeList(Analytics.AnalyticsEventType.TRANSITION_TO_DELIVERY_INFO, ProductParamsFactory.buildProductParams(model.estimate, markers))
            val fragment = DeliveryBottomSheetFragment()
            val args = Bundle()
            args.putParcelable(KEY_INVENTORY, model)
            args.putSerializable(KEY_EVENT_MARKERS, markers)
            fragment.arguments = args
            return fragment
        }
    }

}
