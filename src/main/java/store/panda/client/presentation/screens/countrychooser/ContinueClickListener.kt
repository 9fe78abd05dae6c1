package store.panda.client.presentation.screens.countrychooser

import android.view.View

import store.panda.client.data.remote.misc.CountriesData

internal class ContinueClickListener(private val countriesData: CountriesData,
                                     private val activity: CountryChooserActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The checked radio button id is used as the index into the countries list
        val checkedId = activity.radioGroupCountries.checkedRadioButtonId
        // -1 means no button is checked. Any other id is used directly as an index into countries.
        if (checkedId >= 0) {
            activity.presenter.onCountrySelected(countriesData.countries[checkedId])
        }
    }
}
