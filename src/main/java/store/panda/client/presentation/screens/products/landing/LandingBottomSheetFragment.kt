/*
 * Shows a promotional landing in a bottom sheet, colouring and rounding the sheet and its buy
 * button from the Landing's colour strings and asking LandingPresenter to load the background
 * image. A ViewFlipper switches between loading, content and error children as the presenter calls
 * back through LandingView, and the refresh button repeats the load. The buy button hands the
 * landing to the presenter, which chooses to open a product, a shop or a catalog category, each
 * carried out here. Bindings and the presenter are set up in onViewCreated and released in
 * onDestroyView.
 */
package store.panda.client.presentation.screens.products.landing

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.graphics.drawable.DrawableCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewFlipper

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import javax.inject.Inject

import logging.errors.ErrorReporter

import ru.pandao.client.R

import store.panda.client.analytics.params.EventMarkers
import store.panda.client.data.model.FilterTag
import store.panda.client.data.model.Landing
import store.panda.client.form.ReviewDraft
import store.panda.client.presentation.base.BaseBottomSheetDialog
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.main.navigation.CatalogNavigationListener
import store.panda.client.presentation.screens.product.product.screen.ProductActivity
import store.panda.client.presentation.screens.shop.ShopActivity
import store.panda.client.presentation.util.BitmapWrapper
import store.panda.client.presentation.util.UiUtils

class LandingBottomSheetFragment : BaseBottomSheetDialog(1.0), LandingView {

    /**
     * Set only when the host context implements CatalogNavigationListener. openCategory relies on
     * it, and reading it while unset throws UninitializedPropertyAccessException.
     */
    private lateinit var navigationListener: CatalogNavigationListener

    private lateinit var unbinder: Unbinder
    @Inject
    lateinit var presenter: LandingPresenter
    @BindView(R.id.image_view_close)
    lateinit var viewClose: ImageView
    @BindView(R.id.view_root)
    lateinit var viewRoot: View
    @BindView(R.id.view_flipper)
    lateinit var viewFlipper: ViewFlipper
    @BindView(R.id.image_view)
    lateinit var imageView: ImageView
    @BindView(R.id.button_buy)
    lateinit var buttonBuy: Button
    @BindView(R.id.button_refresh)
    lateinit var buttonRefresh: Button
    @BindView(R.id.progress_bar)
    lateinit var progressBar: ProgressBar
    @BindView(R.id.text_view_error)
    lateinit var textViewError: TextView

    public override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bottomView = inflater.inflate(R.layout.bottom_fragment_landing, container, false)
        return bottomView
    }

    override fun onDestroyView() {
        presenter.detachView()

        unbinder.unbind()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CatalogNavigationListener) {
            navigationListener = context
        }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)

        (activity as BaseDaggerActivity).activityComponent().inject(this)
        unbinder = ButterKnife.bind(this, view)

        presenter.attachView(this)

        // Requires newInstance to have put a Landing in the arguments; if either the arguments or
        // the entry is missing, the double-bang throws.
        val landing = arguments!!.getParcelable<Landing>(ARGUMENT_LANDING)!!

        // Only the sheet's top corners are rounded (isTopCorners is true), and the sheet is filled
        // with the landing's background colour.
        val radius = resources.getDimensionPixelSize(R.dimen.corners_radius)
        applyBackground(viewRoot, landing.backgroundColor, radius, true)

        // apply colors
        val elementsColor = parseColor(landing.elementsColor)
        // The close icon, spinner and error text are tinted only when the colour string parses;
        // otherwise they keep their layout styling.
        if (elementsColor != null) {

            DrawableCompat.setTint(viewClose.drawable, elementsColor)
            DrawableCompat.setTint(progressBar.indeterminateDrawable, elementsColor)
            textViewError.setTextColor(elementsColor)
        }
        // buy button
        buttonBuy.text = landing.button.title

        val titleColor = parseColor(landing.button.titleColor)
        if (titleColor != null) {
            buttonBuy.setTextColor(titleColor)
        }
        // getDimension returns a float that toInt truncates. The same value sizes the button's
        // corners and is passed to the presenter for both the first button image load and each
        // reload.
        val buyButtonRadius = resources.getDimension(R.dimen.landing_buy_button_radius).toInt()
        applyBackground(buttonBuy, landing.button.backgroundColor, buyButtonRadius, false)

        buttonBuy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                presenter.openTarget(landing)
            }
        })

        buttonRefresh.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                presenter.reload(landing, buyButtonRadius)
            }
        })

        viewClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                presenter.close()
            }
        })

        // Starts the first load. The flipper then shows loading until the presenter reports either
        // content or an error.
        presenter.loadBackground(landing, buyButtonRadius)
    }

    /**
     * Builds a GradientDrawable whose eight cornerRadii values are x/y pairs for top-left,
     * top-right, bottom-right and bottom-left. The first four values (the top corners) always get
     * the radius, and the last four get it only when isTopCorners is false. For radius 16 with
     * isTopCorners true, the array is [16,16,16,16,0,0,0,0]; with false, all eight are 16. An
     * unparsable colour leaves the fill unset.
     */
    private fun applyBackground(view: View, colorValue: String, intRadius: Int, isTopCorners: Boolean) {
        val radius = intRadius
        val background = GradientDrawable()
        val radiusArray = FloatArray(8)
        for (i in radiusArray.indices) {
            radiusArray[i] = if (i < 4 || !isTopCorners) radius.toFloat() else 0f
        }

        background.cornerRadii = radiusArray
        val color = parseColor(colorValue)
        if (color != null) {
            background.setColor(color)
        }
        view.background = background
    }

    /**
     * Color.parseColor throws on strings it cannot read. The exception is logged and null is
     * returned, so each caller skips that colour instead of failing.
     */
    private fun parseColor(color: String): Int? {
        return try {
            Color.parseColor(color)
        } catch (e: Exception) {
            ErrorReporter.log(e)
            null
        }

    }

    override fun requestDismiss() {
        dismiss()
    }

    override fun openProduct(productParams: ReviewDraft) {
        startActivity(ProductActivity.createStartIntent(context!!,
                productParams, EventMarkers.withCode(EventMarkers(), "landing")))
    }

    override fun openShop(shopId: String) {
        startActivity(ShopActivity.createStartIntent(context,
                shopId, EventMarkers.withCode(EventMarkers(), "landing")))
    }

    /**
     * Catalog navigation is handed to the host activity captured in onAttach, with the tag wrapped
     * in a one-item list.
     */
    override fun openCategory(categoryTag: FilterTag<out Parcelable>) {
        navigationListener.onOpenCatalogActionListener(listOf(categoryTag))
    }

    override fun showError() {
        // The displayed child changes only when it differs, so repeated calls leave the flipper as
        // it is.
        if (viewFlipper.displayedChild != ViewFlipperChild.ERROR) {
            viewFlipper.displayedChild = ViewFlipperChild.ERROR
        }
    }

    override fun showImage(bitmapWrapper: BitmapWrapper) {
        imageView.setImageBitmap(bitmapWrapper.bitmap)
    }

    /**
     * Replaces the rounded GradientDrawable that applyBackground set with the loaded bitmap.
     */
    override fun setButtonBackground(bitmapWrapper: BitmapWrapper) {
        buttonBuy.background = BitmapDrawable(resources, bitmapWrapper.bitmap)
    }

    override fun showLoading() {
        if (viewFlipper.displayedChild != ViewFlipperChild.LOADING) {
            viewFlipper.displayedChild = ViewFlipperChild.LOADING
        }
    }

    override fun showContent() {
        if (viewFlipper.displayedChild != ViewFlipperChild.CONTENT) {
            viewFlipper.displayedChild = ViewFlipperChild.CONTENT
        }
    }

    /**
     * These values index into the ViewFlipper's children, so the order of children in
     * bottom_fragment_landing must match them.
     */
    private object ViewFlipperChild {
        const val LOADING = 0
        const val CONTENT = 1
        const val ERROR = 2
    }

    companion object {

        const val ARGUMENT_LANDING = "landing"

        @JvmStatic
        fun newInstance(landing: Landing): LandingBottomSheetFragment {
            val fragment = LandingBottomSheetFragment()
            val args = Bundle()
            args.putParcelable(ARGUMENT_LANDING, landing)
            fragment.arguments = args
            return fragment
        }
    }
}
