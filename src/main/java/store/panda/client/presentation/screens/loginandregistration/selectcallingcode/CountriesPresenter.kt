/*
 * Loads the country list from the repository, maps it and groups it into ReviewList sections for
 * SelectCallingCodeView. It filters those sections by country name on search and passes a tapped
 * country back to the view. The view must be attached first, since each method calls it directly.
 */
package store.panda.client.presentation.screens.loginandregistration.selectcallingcode

import rx.Subscriber
import java.util.Locale
import store.panda.client.data.model.CountryCode
import store.panda.client.mapper.CountryCodeMapper
import store.panda.client.repository.CountryRepository
import store.panda.client.form.ReviewList
import store.panda.client.presentation.base.BasePresenter

class CountriesPresenter(private val countryProvider: CountryRepository,
                         private val mapper: CountryCodeMapper) : BasePresenter<SelectCallingCodeView>() {

    override fun onDetach() {
    }

    fun loadCallingCodes() {
        view.showLoading()
        clearSubscriptions()
        // An error anywhere in the load, map or build chain reaches onError and switches the view
        // to its error state; onNext shows the sections.
        subscribe(countryProvider.loadCountries()
                .map { mapper.mapList(it) }
                .map { countryProvider.buildCountryItems(it) },
                object : Subscriber<List<ReviewList>>() {
                    override fun onNext(countriesSections: List<ReviewList>) {
                        view.showCallingCodes(countriesSections)
                    }

                    override fun onError(throwable: Throwable) {
                        view.setEmptyViewForLoadError(throwable)
                    }

                    override fun onCompleted() {}
                })
    }

    fun filterCallingCodes(sections: List<ReviewList>, query: String) {

        // Matches on a case-insensitive substring of the country name in the default locale: "ger"
        // keeps "Germany" because "germany" contains it. Entries that are not CountryCode are
        // dropped and sections left empty are removed, while an empty query returns the sections
        // unchanged.
        val filteredSections = if (query.isNotEmpty()) {
            sections.map {
                val index = it.label
                val reviews = it.reviews
                        .filter { it is CountryCode && it.country.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault())) }
                ReviewList(index, reviews.toMutableList())

            }.filter { it.reviews.isNotEmpty() }.toMutableList()
        } else {
            sections
        }

        view.updateCallingCodes(filteredSections)
        view.scrollToTop()
    }

    fun onCallingCodeSelected(callingCode: CountryCode) {
        view.selectCallingCode(callingCode)
    }
}
