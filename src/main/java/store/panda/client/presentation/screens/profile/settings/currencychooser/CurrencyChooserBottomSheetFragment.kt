/*
 * Shows a bottom sheet that lists currencies as radio buttons and lets the user switch the profile
 * currency. newInstance stores a CurrencyUserSettings in the arguments. onActivityCreated then
 * injects the presenter, attaches the fragment as its view and asks it to display that list, which
 * comes back through showCurrencies. Tapping the change button makes CurrencyClickListener read
 * the checked radio id and pass the matching currency to the presenter. The presenter then drives
 * startLoading, finishLoading, showError, applyCurrencySettings or requestDismiss. The presenter
 * is attached in onActivityCreated and detached in onDestroyView, before the bound views are
 * unbound.
 */
package store.panda.client.presentation.screens.profile.settings.currencychooser

import android.content.Context
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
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
import store.panda.client.data.model.CodeTitlePair
import store.panda.client.analytics.Analytics
import store.panda.client.presentation.base.BaseBottomSheetDialog
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.profile.settings.CurrencyUserSettings
import store.panda.client.presentation.screens.profile.settings.SettingsItemValueListener
import store.panda.client.presentation.util.RadioButtonHolderFactory
import store.panda.client.presentation.util.UiUtils
import store.panda.client.presentation.views.SymmetricProgressButton

class CurrencyChooserBottomSheetFragment : BaseBottomSheetDialog(), CurrencyChooserView {

    /**
     * Set in onAttach from the host context, or else from the parent fragment. It stays null if
     * neither implements SettingsItemValueListener, and then a successful change only dismisses
     * the sheet without reporting anything.
     */
    private var settingsChangeListener: SettingsItemValueListener? = null
    private lateinit var unbinder: Unbinder

    @BindView(R.id.container) lateinit var container: View
    @BindView(R.id.buttonChangeCurrency) lateinit var buttonChangeCurrency: SymmetricProgressButton
    @BindView(R.id.radioGroupCurrencies) lateinit var radioGroupCurrencies: RadioGroup
    @BindView(R.id.scrollContent) lateinit var viewScrollContent: View
    @BindView(R.id.imageClose) lateinit var viewClose: ImageView
    @Inject
    lateinit var presenter: CurrencyChooserDismissiblePresenter
    @Inject
    lateinit var radioButtonHolderFactory: RadioButtonHolderFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_currency_chooser_bottom_sheet, container, false)
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view)

        return view
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        when (context) {
            is SettingsItemValueListener -> this.settingsChangeListener = context
            else -> if (parentFragment is SettingsItemValueListener) {
                this.settingsChangeListener = parentFragment as SettingsItemValueListener
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as BaseDaggerActivity).activityComponent().inject(this)
        presenter.attachView(this)

        viewClose.setOnClickListener {
            presenter.dismissView()
        }

        // Keep the scroll content clear of the button laid over it
        buttonChangeCurrency.post {
            val buttonParams = buttonChangeCurrency.layoutParams
            if (buttonParams is CoordinatorLayout.LayoutParams) {
                viewScrollContent.setPadding(0, 0, 0,
                        buttonChangeCurrency.height + buttonParams.topMargin + buttonParams.bottomMargin)
            }
        }

        // Throws if the arguments or this key are missing, so the fragment has to be created
        // through newInstance, which writes the same key.
        val currencyUserSettings: CurrencyUserSettings = arguments!!.getParcelable("currency user settings")!!

        buttonChangeCurrency.showText(getString(R.string.settings_button_choice_change))
        // The listener holds this same settings object, which the presenter changes in place after
        // a successful update.
        buttonChangeCurrency.setOnButtonClickListener(CurrencyClickListener(currencyUserSettings, this))
        presenter.displayCurrencies(currencyUserSettings)
    }

    override fun onDestroyView() {
        presenter.detachView()
        unbinder.unbind()
        super.onDestroyView()
    }

    override fun showCurrencies(currencyUserSettings: CurrencyUserSettings) {
        // Cleared first so that calling this again does not add the buttons twice.
        radioGroupCurrencies.removeAllViews()
        val spaceWidth = resources.getDimensionPixelSize(R.dimen.currency_choice_radio_button_margin)

        currencyUserSettings.currencies.forEachIndexed { i: Int, c: CodeTitlePair ->
            radioGroupCurrencies
                    .addView(radioButtonHolderFactory.createCurrencyView(i, c, radioGroupCurrencies),
                            RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                setMargins(spaceWidth, 0, spaceWidth, 0)
                            })
        }

        val selectedCurrencyIndex = currencyUserSettings.currencies.indexOfFirst { it.code == currencyUserSettings.selectedCode }
        // The index is used as the radio id. If no currency matches selectedCode, indexOfFirst
        // gives -1 and check(-1) leaves nothing checked. If the third currency matches, id 2 is
        // checked.
        radioGroupCurrencies.check(selectedCurrencyIndex)
    }

    override fun applyCurrencySettings(currencyUserSettings: CurrencyUserSettings) {
        settingsChangeListener?.onSettingsItemValueChanged(currencyUserSettings)
        dismiss()
    }

    override fun requestDismiss() {
        dismiss()
    }

    override fun startLoading() {
        buttonChangeCurrency.showLoading()
    }

    override fun finishLoading() {
        buttonChangeCurrency.showText(getString(R.string.settings_button_choice_change))
    }

    override fun showError() {
        UiUtils.showSnackbar2(container, getString(R.string.settings_currency_choice_error))
    }

    companion object {

        fun newInstance(currencyUserSettings: CurrencyUserSettings): CurrencyChooserBottomSheetFragment {
            return CurrencyChooserBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("currency user settings", currencyUserSettings)

                    // Tracked on each newInstance call, when the arguments are built, and not when
                    // the sheet is shown.
                    Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRANSITION_TO_CHANGE_PROFILE_CURRENCY)
                }
            }
        }
    }

    class CurrencyClickListener(
            private val currencyUserSettings: CurrencyUserSettings,
            private val fragment: CurrencyChooserBottomSheetFragment
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            // Radio button ids are the indices of the currencies
            val checkedId = fragment.radioGroupCurrencies.checkedRadioButtonId
            // -1 means no button is checked, so a tap with nothing chosen sends nothing.
            if (checkedId >= 0) {
                fragment.presenter.changeCurrency(currencyUserSettings, currencyUserSettings.currencies[checkedId])
            }
        }
    }
}
