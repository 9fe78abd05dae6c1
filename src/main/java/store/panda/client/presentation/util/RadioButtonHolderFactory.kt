/*
 * Builds radio-button views for the country, currency and language settings lists. The country and
 * language buttons are AppCompatRadioButtons themed with SettingRadioButton and tinted by one
 * shared color list. A currency entry is an inflated row instead: its inner RadioButton gets the
 * id, and a tap on the row checks that id through the RadioGroup it is given.
 */
package store.panda.client.presentation.util

import android.content.Context
import android.content.res.ColorStateList
import android.support.v4.content.ContextCompat
import android.support.v4.widget.CompoundButtonCompat
import android.support.v7.widget.AppCompatRadioButton
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import ru.pandao.client.R
import store.panda.client.data.model.CodeTitlePair
import store.panda.client.data.model.Country
import store.panda.client.data.model.Language

class RadioButtonHolderFactory(private val context: Context) {

    /**
     * The first entry has a negated state_checked, so unchecked buttons use platinum and checked
     * buttons use tangerine. The order matters because the first matching state set wins.
     */
    private val colorStateList = ColorStateList(
            arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)),
            intArrayOf(ContextCompat.getColor(context, R.color.platinum), ContextCompat.getColor(context, R.color.tangerine)))

    fun createCountryButton(id: Int, country: Country): View = AppCompatRadioButton(ContextThemeWrapper(context, R.style.SettingRadioButton)).apply {
        setId(id)
        text = country.title
        CompoundButtonCompat.setButtonTintList(this, colorStateList)
    }

    fun createCurrencyView(id: Int, currency: CodeTitlePair, radioGroup: RadioGroup): View {
        // Inflating with a null root ignores the layout attributes of the layout's root view.
        val view = LayoutInflater.from(context).inflate(R.layout.view_custom_radiobutton, null)
        view.findViewById<TextView>(R.id.textViewTitle).text = currency.code
        view.findViewById<TextView>(R.id.textViewSubtitle).text = currency.title
        with (view.findViewById<RadioButton>(R.id.radioButton)) {
            // The id goes on the inner RadioButton and not on the row, so radioGroup.check(id)
            // targets that button. The button itself is not clickable, so taps reach the row's
            // listener.
            setId(id)
            isClickable = false
        }
        view.setOnClickListener { radioGroup.check(id) }
        return view
    }

    fun createLanguageButton(id: Int, language: Language): View = AppCompatRadioButton(ContextThemeWrapper(context, R.style.SettingRadioButton)).apply {
        setId(id)
        text = language.title
        CompoundButtonCompat.setButtonTintList(this, colorStateList)
    }
}
