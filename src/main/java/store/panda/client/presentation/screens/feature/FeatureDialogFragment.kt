/*
 * Full-width dialog pinned to the bottom of the screen that announces a new feature and offers to
 * open a help page. FeaturePresenter decides what each button does and calls back through
 * FeatureView. Showing and closing the dialog are each reported to Analytics with a "tracking"
 * type parameter. The ButterKnife bindings are held in an Unbinder that is created in
 * onViewCreated and released in onDestroyView.
 */
package store.panda.client.presentation.screens.feature

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import javax.inject.Inject

import ru.pandao.client.R

import store.panda.client.analytics.Analytics
import store.panda.client.analytics.params.Parameter
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.help.help.main.HelpActivity
import store.panda.client.presentation.screens.help.help.main.HelpPageParams

class FeatureDialogFragment : DialogFragment(), FeatureView {

    companion object Factory {
        @JvmStatic
        fun newInstance(): FeatureDialogFragment {

            return FeatureDialogFragment()

        }
    }


    @BindView(R.id.textView)
    lateinit var textView: TextView

    @BindView(R.id.buttonAction)
    lateinit var buttonAction: Button

    @BindView(R.id.buttonClose)
    lateinit var buttonClose: Button

    @Inject
    lateinit var featurePresenter: FeaturePresenter

    /**
     * Assigned in onViewCreated. onDestroyView relies on that, because reading an unset lateinit
     * throws.
     */
    private lateinit var unbinder: Unbinder

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            // Window.requestFeature must run before any content is set on the window, so the title
            // is removed here, at dialog creation. The transparent background leaves only the
            // inflated layout visible.
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_fragment_feature, container, false)
    }

    override fun onDestroyView() {
        unbinder.unbind()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Sizing happens in onResume, when the dialog window exists. The width is set to the
        // display width in pixels, and the gravity moves the dialog to the bottom edge.
        this.activity?.let {
            val dm = DisplayMetrics()
            it.windowManager.defaultDisplay.getMetrics(dm)
            dialog.window?.let {
                val params = it.attributes
                params?.width = dm.widthPixels
                it.setGravity(Gravity.BOTTOM)
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unbinder = ButterKnife.bind(this, view)
        (activity as BaseDaggerActivity).activityComponent().inject(this)
        featurePresenter.attachView(this)

        buttonAction.setOnClickListener({ featurePresenter.onActionClicked() })
        buttonClose.setOnClickListener({ featurePresenter.onCloseClicked() })

        // Logged each time the view is created, so a recreated dialog logs the show event again.
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.ACTION_SHOW_NEW_FEATURE, Parameter("type", "tracking"))
    }

    override fun openHelp() {
        // Passes 87 as the first HelpPageParams value and null for the other two. context!!
        // requires the fragment to still be attached.
        startActivity(HelpActivity
                .createIntent(context!!,
                        HelpPageParams(
                                87,
                                null,
                                null)))
    }

    override fun closeDialog() {
        dialog?.let {
            it.dismiss()
        }
        // Reached from both the close button and the action button, because FeaturePresenter calls
        // closeDialog on both paths, so each dismissal is tracked once.
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.ACTION_CLOSE_NEW_FEATURE, Parameter("type", "tracking"))
    }
}
