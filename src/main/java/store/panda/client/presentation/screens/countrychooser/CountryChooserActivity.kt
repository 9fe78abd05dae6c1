/*
 * Lists countries as radio buttons above a text with legal-document links, and hands the chosen
 * country to the presenter. The countries arrive as a parcelable extra put in by
 * createStartIntent. onCreate injects, binds views, attaches the presenter and passes it the data,
 * and the presenter answers with showData. ContinueClickListener reads the checked button and
 * calls onCountrySelected. The presenter then drives the loading state, the error snackbar or the
 * jump to the main screen through this activity's view methods.
 */
package store.panda.client.presentation.screens.countrychooser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.NestedScrollView
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import javax.inject.Inject

import ru.pandao.client.R

import store.panda.client.data.model.LegalDocument
import store.panda.client.data.remote.misc.CountriesData
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.main.MainActivity
import store.panda.client.presentation.screens.web.WebActivity
import store.panda.client.presentation.util.LegalInfoFormatter
import store.panda.client.presentation.util.MainTab
import store.panda.client.presentation.util.RadioButtonHolderFactory
import store.panda.client.presentation.util.UiUtils
import store.panda.client.presentation.views.SymmetricProgressButton

class CountryChooserActivity : BaseDaggerActivity(), CountryChooserView {

    /**
     * The bound views are filled by ButterKnife.bind in onCreate and must not be touched before
     * it; radioGroupCountries is read by ContinueClickListener.
     */
    @BindView(R.id.text_view_docs) lateinit var textViewDocs: TextView
    @BindView(R.id.button_continue) lateinit var buttonContinue: SymmetricProgressButton
    @BindView(R.id.scroll_view) lateinit var scrollView: NestedScrollView
    @BindView(R.id.radio_group_countries) lateinit var radioGroupCountries: RadioGroup
    @BindView(R.id.view_scroll_content) lateinit var viewScrollContent: View

    /**
     * Injected in onCreate; ContinueClickListener also calls this presenter directly.
     */
    @Inject lateinit var presenter: CountryChooserPresenter
    @Inject lateinit var legalInfoFormatter: LegalInfoFormatter
    @Inject lateinit var radioButtonHolderFactory: RadioButtonHolderFactory

    companion object {
        /**
         * Makes createStartIntent callable from Java as a static method on the activity class.
         */
        @JvmStatic
        fun createStartIntent(context: Context, countriesData: CountriesData): Intent =
                Intent(context, CountryChooserActivity::class.java).apply {
                    // This key must match the one read back in onCreate.
                    putExtra("countries_data", countriesData)
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before ButterKnife.bind, which looks up the views in it.
        setContentView(R.layout.activity_country_chooser)
        activityComponent().inject(this)
        ButterKnife.bind(this)

        // Attaching comes after injection, since presenter is lateinit, and before showCountries,
        // which calls back into showData.
        presenter.attachView(this)

        // A LinkMovementMethod is needed for the clickable spans in the legal text to receive
        // taps; the transparent highlight hides the tap highlight.
        textViewDocs.movementMethod = LinkMovementMethod.getInstance()
        textViewDocs.highlightColor = ContextCompat.getColor(textViewDocs.context!!, R.color.transparent)
        textViewDocs.setBackgroundResource(R.color.transparent)

        val agreement = getString(R.string.country_choice_policies_agreement_text)
        val license = getString(R.string.country_choice_license_agreement_text)
        val privacy = getString(R.string.country_choice_privacy_policy_text)
        textViewDocs.setText(legalInfoFormatter.formatLegalText(
                agreement, license, privacy,
                ContextCompat.getColor(textViewDocs.context!!, R.color.black),
                ContextCompat.getColor(textViewDocs.context!!, R.color.transparent),
                { presenter.openPoliciesAgreement() },
                { presenter.openLicenseAgreement() })
        )

        // Keeps the scroll content clear of the continue button once it has been laid out
        buttonContinue.post {
            (buttonContinue.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                viewScrollContent.setPadding(0, 0, 0,
                        buttonContinue.height + params.topMargin + params.bottomMargin)
            }
        }

        // getParcelableExtra returns a platform type, so assigning it to a non-null CountriesData
        // throws here if the extra is missing.
        val countriesData: CountriesData = intent.getParcelableExtra("countries_data")

        // Sets the button label; finishLoading restores the same label after a failed request.
        buttonContinue.showText(getString(R.string.country_choice_continue))
        buttonContinue.setOnButtonClickListener(ContinueClickListener(countriesData, this))
        presenter.showCountries(countriesData)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back finishes this activity and the activities below it with the same affinity, rather
        // than returning to the previous screen.
        finishAffinity()
    }

    override fun openLegalDocument(legalDocument: LegalDocument) {
        startActivity(WebActivity.createIntent(this, legalDocument.title, legalDocument.url))
    }

    override fun openMainScreen() {
        // Leaves the chooser for the main screen with the catalog tab selected.
        startActivity(MainActivity.createStartIntentNewTask(this, MainTab.TAB_CATALOG))
    }

    override fun showData(countriesData: CountriesData) {
        // The dimension is used as the left and right margin of each radio button.
        val margin = resources.getDimensionPixelSize(R.dimen.country_choice_radio_button_margin)
        countriesData.countries.forEachIndexed { index, country ->
            radioGroupCountries.addView(radioButtonHolderFactory.createCountryButton(index, country),
                    RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT).apply {
                        setMargins(margin, 0, margin, 0)
                    })
        }
        // RadioGroup.check takes a view id, so passing the list index only selects the right
        // button if the buttons carry their index as id, as ContinueClickListener also expects. If
        // no country code matches, indexOfFirst gives -1, which clears the selection.
        radioGroupCountries.check(countriesData.countries
                .indexOfFirst { it.code == countriesData.country })
    }

    override fun showError() {
        // The snackbar is anchored on the scroll view.
        UiUtils.showSnackbar(scrollView, getString(R.string.settings_country_choice_error))
    }

    /**
     * The continue button shows progress while the presenter's request runs.
     */
    override fun startLoading() = buttonContinue.showLoading()

    override fun finishLoading() = buttonContinue.showText(getString(R.string.country_choice_continue))

    fun setOnClickListener(legalInfo: SpannableString, doc: String, callback: () -> Unit) {
        val startIndex = legalInfo.indexOf(doc)
        if (startIndex >= 0) {
            val endIndex = startIndex + doc.length
            legalInfo.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) = callback.invoke()

                override fun updateDrawState(ds: TextPaint) {
                    ds.bgColor = ContextCompat.getColor(this@CountryChooserActivity, R.color.transparent)
                }
            }, startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE)
            legalInfo.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.black)), startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }


}
