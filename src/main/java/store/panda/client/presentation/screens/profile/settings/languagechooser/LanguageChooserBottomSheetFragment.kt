/*
 * Shows the languages of a LanguageUserSettings as radio buttons in a bottom sheet and hands the
 * chosen one to LanguageChooserDismissiblePresenter. newInstance stores the settings in the
 * arguments and onAttach finds the listener. onActivityCreated injects dependencies, attaches the
 * presenter and asks it to show the settings, which comes back through displaySettings. A click on
 * the change button passes the checked language to the presenter, which switches the button
 * between loading and text and ends in onLanguageChanged, requestDismiss or showError. Each
 * language's list index doubles as its radio button id, both when checking a button and when
 * reading the choice back.
 */
package store.panda.client.presentation.screens.profile.settings.languagechooser

import android.content.Context
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.RadioGroup
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import javax.inject.Inject
import ru.pandao.client.R
import store.panda.client.analytics.Analytics
import store.panda.client.analytics.Analytics.AnalyticsEventType.TRANSITION_TO_CHANGE_PROFILE_LANGUAGE
import store.panda.client.presentation.base.BaseBottomSheetDialog
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.profile.settings.LanguageUserSettings
import store.panda.client.presentation.screens.profile.settings.SettingsItemValueListener
import store.panda.client.presentation.util.RadioButtonHolderFactory
import store.panda.client.presentation.util.UiUtils
import store.panda.client.presentation.views.SymmetricProgressButton

/**
 * Bottom sheet that lists the languages as radio buttons and reports a successful change to the
 * host that implements SettingsItemValueListener.
 */
class LanguageChooserBottomSheetFragment : BaseBottomSheetDialog(), LanguageChooserView {

    /**
     * Host to notify after a change. It stays null when neither the context nor the parent
     * fragment implements the interface, and then a change only dismisses the sheet.
     */
    private var settingsListener: SettingsItemValueListener? = null
    private lateinit var unbinder: Unbinder

    @BindView(R.id.close)
    lateinit var viewClose: ImageView

    @BindView(R.id.parent_container)
    lateinit var container: View

    @BindView(R.id.scroll_content)
    lateinit var viewScrollContent: View

    @BindView(R.id.button_change_language)
    lateinit var buttonChangeLanguage: SymmetricProgressButton

    @BindView(R.id.language_selector)
    lateinit var radioGroupLanguages: RadioGroup

    @Inject
    lateinit var radioButtonHolderFactory: RadioButtonHolderFactory

    @Inject
    lateinit var presenter: LanguageChooserDismissiblePresenter

    /**
     * Holds the settings taken from the arguments so that a click can map the checked id back to a
     * language.
     */
    private class ChangeLanguageClickListener(private val languageUserSettings: LanguageUserSettings,
                                              private val fragment: LanguageChooserBottomSheetFragment) : View.OnClickListener {

        override fun onClick(v: View) {
            // the checked radio button id is used as the index into the languages
            val checkedRadioButtonId = fragment.radioGroupLanguages.checkedRadioButtonId
            // checkedRadioButtonId is -1 when nothing is checked, so a click with no selection
            // does nothing.
            if (checkedRadioButtonId >= 0) {
                fragment.presenter.changeLanguage(languageUserSettings, languageUserSettings.languages[checkedRadioButtonId])
            }
        }
    }

    companion object {

        /**
         * Puts the settings under the key that onActivityCreated reads back. The analytics event
         * is sent here, once per created instance, whether or not the sheet is ever shown.
         */
        fun newInstance(languageUserSettings: LanguageUserSettings): LanguageChooserBottomSheetFragment {
            val dialog = LanguageChooserBottomSheetFragment()
            val args = Bundle()
            args.putParcelable("language user settings", languageUserSettings)
            Analytics.trackEventWithAttributes(TRANSITION_TO_CHANGE_PROFILE_LANGUAGE)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The hosting activity wins over the parent fragment when both implement the listener.
        if (context is SettingsItemValueListener) {
            settingsListener = context
        } else if (parentFragment is SettingsItemValueListener) {
            settingsListener = parentFragment as SettingsItemValueListener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_language_chooser_bottom_sheet, container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity as BaseDaggerActivity).activityComponent().inject(this)
        presenter.attachView(this)
        viewClose.setOnClickListener { presenter.onCloseClicked() }
        // keep the scrolled content clear of the button lying over it
        buttonChangeLanguage.post {
            val layoutParams = buttonChangeLanguage.layoutParams
            if (layoutParams is CoordinatorLayout.LayoutParams) {
                val margins = layoutParams.topMargin + layoutParams.bottomMargin
                viewScrollContent.setPadding(0, 0, 0, buttonChangeLanguage.height + margins)
            }
        }
        // Throws if the arguments or this entry are missing, so the sheet must be created through
        // newInstance.
        val languageUserSettings = arguments!!.getParcelable<LanguageUserSettings>("language user settings")!!

        val buttonText = getString(R.string.settings_button_choice_change)
        buttonChangeLanguage.showText(buttonText)
        buttonChangeLanguage.setOnButtonClickListener(ChangeLanguageClickListener(languageUserSettings, this))

        // Ends in displaySettings, which fills the radio group.
        presenter.showSettings(languageUserSettings)
    }

    override fun onDestroyView() {
        // The presenter is detached before the bound views are released.
        presenter.detachView()
        unbinder.unbind()
        super.onDestroyView()
    }

    override fun requestDismiss() {
        dismiss()
    }

    override fun showError() {
        UiUtils.showSnackbar(container, getString(R.string.settings_language_choice_error))
    }

    override fun startLoading() {
        buttonChangeLanguage.showLoading()
    }

    /**
     * Restores the button label after a failed request; on success the sheet is dismissed instead.
     */
    override fun finishLoading() {
        val buttonText = getString(R.string.settings_button_choice_change)
        buttonChangeLanguage.showText(buttonText)
    }

    override fun onLanguageChanged(languageUserSettings: LanguageUserSettings) {
        settingsListener?.onSettingsItemValueChanged(languageUserSettings)
        dismiss()
    }

    override fun displaySettings(languageUserSettings: LanguageUserSettings) {
        // Cleared first so that repeated calls don't add the buttons twice.
        radioGroupLanguages.removeAllViews()
        val margin = resources.getDimensionPixelSize(R.dimen.language_choice_radio_button_margin)
        languageUserSettings.languages.forEachIndexed { index, language ->
            val radioButton = radioButtonHolderFactory.createLanguageButton(index, language)
            val layoutParams = RadioGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            layoutParams.setMargins(margin, 0, margin, 0)
            radioGroupLanguages.addView(radioButton, layoutParams)
        }
        // Finds the first language whose code equals selectedCode. For example, languages en and
        // ru with selectedCode ru give 1. With no match the value stays -1, and check(-1) leaves
        // no button selected.
        var checkedIndex = -1
        for ((index, language) in languageUserSettings.languages.withIndex()) {
            if (language.code == languageUserSettings.selectedCode) {
                checkedIndex = index
                break
            }
        }
        // check takes a view id, so this depends on the same index-as-id convention that the click
        // listener reads.
        radioGroupLanguages.check(checkedIndex)
    }
}
