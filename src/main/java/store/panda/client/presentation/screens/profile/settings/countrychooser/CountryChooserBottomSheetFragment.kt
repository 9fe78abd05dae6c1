/*
 * Shows a bottom sheet dialog that lets the user pick a country from a radio list and passes the
 * choice up to a settings screen. The fragment reads a CountryUserSettings from its arguments and
 * hands it to the presenter, which calls back showCountries to build the list. Pressing the button
 * sends the checked country to the presenter, which calls back startLoading, then closeWithResult,
 * requestDismiss or showError. Views must be bound in onCreateView before onActivityCreated
 * injects the presenter and attaches this view.
 */
package store.panda.client.presentation.screens.profile.settings.countrychooser

import android.content.Context
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.v4.widget.NestedScrollView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import javax.inject.Inject

import ru.pandao.client.R

import store.panda.client.analytics.Analytics
import store.panda.client.presentation.base.BaseBottomSheetDialog
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.profile.settings.CountryUserSettings
import store.panda.client.presentation.screens.profile.settings.SettingsItemValueListener
import store.panda.client.presentation.util.RadioButtonHolderFactory
import store.panda.client.presentation.util.UiUtils
import store.panda.client.presentation.views.SymmetricProgressButton

class CountryChooserBottomSheetFragment : BaseBottomSheetDialog(), CountryChooserView {

    @BindView(R.id.dialogBottomCountriesRadiogroup)
    lateinit var radioGroupCountries: RadioGroup
    @BindView(R.id.dialog_bottom_button_change_country)
    lateinit var buttonChangeCountry: SymmetricProgressButton

    @BindView(R.id.dialog_bottom_scrollview_content)
    lateinit var viewScrollContent: View
    @BindView(R.id.dialog_bottom_image_close)
    lateinit var viewClose: ImageView
    @BindView(R.id.dialog_bottom_scrollview)
    lateinit var scrollView: NestedScrollView

    @Inject lateinit var radioButtonHolderFactory: RadioButtonHolderFactory
    @Inject lateinit var presenter: CountryChooserDismissiblePresenter

    private var settingsListener: SettingsItemValueListener? = null

    private lateinit var unbinder: Unbinder

    /**
     * Builds one radio button per country, then checks the one whose code equals selectedCode; if
     * none matches, indexOfFirst gives -1 and nothing is checked.
     */
    override fun showCountries(countryUserSettings: CountryUserSettings) {
        val radioHolderMargin = resources.getDimensionPixelSize(R.dimen.country_choice_radio_button_margin)

        for ((index, data) in countryUserSettings.countries.withIndex()) {
            val radioHolder = radioButtonHolderFactory.createCountryButton(index, data)
            val params = RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(radioHolderMargin, 0, radioHolderMargin, 0)
            radioGroupCountries.addView(radioHolder, params)
        }

        // The button handler reads the checked id back as a position in countries, so selection
        // only works while each holder's id equals its index.
        val index = countryUserSettings.countries.indexOfFirst { it.getCode() == countryUserSettings.selectedCode }
        radioGroupCountries.check(index)
    }

    override fun closeWithResult(settingsDataWrapper: CountryUserSettings) {
        settingsListener?.onSettingsItemValueChanged(settingsDataWrapper)
        dismiss()
    }

    override fun finishLoading() {
        buttonChangeCountry.showText(getString(R.string.settings_button_choice_change))
    }

    /**
     * Injection must come before attachView, and the views bound in onCreateView are already
     * present here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as BaseDaggerActivity).activityComponent().inject(this)
        presenter.attachView(this)

        viewClose.setOnClickListener { presenter.onCloseClicked() }

        // Leave room under the scroll content for the floating button
        buttonChangeCountry.post {
            (buttonChangeCountry.layoutParams as? CoordinatorLayout.LayoutParams)
                    ?.run {
                        viewScrollContent.setPadding(0, 0, 0, buttonChangeCountry.height + topMargin + bottomMargin)
                    }
        }

        // Throws if the fragment was built without createFragment, since both the bundle and the
        // entry are forced non-null.
        val countryUserSettings = arguments!!.getParcelable<CountryUserSettings>(ARG_COUNTRY_USER_SETTINGS)!!

        buttonChangeCountry.showText(getString(R.string.settings_button_choice_change))
        buttonChangeCountry.setOnButtonClickListener {
            val checkedRadioButtonId = radioGroupCountries.checkedRadioButtonId
            // checkedRadioButtonId is -1 when nothing is checked, so a press with no selection
            // does nothing.
            if (checkedRadioButtonId >= 0) {
                presenter.selectCountry(countryUserSettings, countryUserSettings.countries[checkedRadioButtonId])
            }
        }

        presenter.showCountries(countryUserSettings)
    }

    /**
     * An activity that implements the listener wins over a parent fragment; with neither,
     * closeWithResult only dismisses.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        when {
            context is SettingsItemValueListener -> settingsListener = context
            parentFragment is SettingsItemValueListener ->
                settingsListener = parentFragment as SettingsItemValueListener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_country_chooser_bottom_sheet, container, false)
        unbinder = ButterKnife.bind(this, rootView)
        return rootView
    }

    override fun onDestroyView() {
        // The presenter is detached before unbinding, so its callbacks stop reaching views that
        // are about to be released.
        presenter.detachView()
        unbinder.unbind()
        super.onDestroyView()
    }

    override fun requestDismiss() {
        dismiss()
    }

    override fun showError() {
        UiUtils.showSnackbar2(scrollView, getString(R.string.settings_country_choice_error))
    }

    override fun startLoading() {
        buttonChangeCountry.showLoading()
    }

    companion object {
        private const val ARG_COUNTRY_USER_SETTINGS = "country user settings"

        /**
         * Every call logs the transition event, even if the fragment is never shown.
         */
        fun createFragment(countryUserSettings: CountryUserSettings): CountryChooserBottomSheetFragment {
            val fragment = CountryChooserBottomSheetFragment()

            val arguments = Bundle()
            arguments.putParcelable(ARG_COUNTRY_USER_SETTINGS, countryUserSettings)
            Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRANSITION_TO_CHANGE_PROFILE_COUNTRY)
            fragment.arguments = arguments
            return fragment
        }
    }

}
