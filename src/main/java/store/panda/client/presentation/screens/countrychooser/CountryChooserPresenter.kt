/*
 * Turns the activity's actions into view calls and the country update request. Legal links come
 * from LegalLinksRepository. A chosen country is sent through UserProfileRepository, and the
 * result is reported back through the view. The view must be attached before any method here runs.
 */
package store.panda.client.presentation.screens.countrychooser

import store.panda.client.data.model.Country
import store.panda.client.data.remote.body.SettingsPostParams
import store.panda.client.data.remote.misc.CountriesData
import store.panda.client.repository.LegalLinksRepository
import store.panda.client.repository.UserProfileRepository
import store.panda.client.local.PreferencesStorage
import store.panda.client.presentation.base.BasePresenter

class CountryChooserPresenter(private val userProvider: UserProfileRepository,
                              private val preferencesHelper: PreferencesStorage,
                              private val legalDocumentsProvider: LegalLinksRepository)
    : BasePresenter<CountryChooserView>() {

    fun openPoliciesAgreement() {
        view.openLegalDocument(legalDocumentsProvider.getLicenseAgreement())
    }

    fun openLicenseAgreement() {
        view.openLegalDocument(legalDocumentsProvider.getPrivacyPolicy())
    }

    fun showCountries(countriesData: CountriesData) {
        view.showData(countriesData)
    }

    /**
     * The license is accepted before the request, whatever its result. On success the
     * country-chosen flag is stored before the main screen opens. On failure the button gets its
     * label back and an error shows, so the user can pick again.
     */
    fun onCountrySelected(selectedCountry: Country) {
        legalDocumentsProvider.acceptLicense()
        view.startLoading()
        subscribe(userProvider.updateUserWithRequest(SettingsPostParams.SettingsPostParamsBuilder()
                .setCountryCode(selectedCountry.code, true).build()),
                {
                    preferencesHelper.setCountryChosen()
                    view.openMainScreen()
                },
                {
                    view.finishLoading()
                    view.showError()
                })
    }
}
