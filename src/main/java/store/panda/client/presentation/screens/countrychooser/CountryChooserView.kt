/*
 * Callbacks CountryChooserPresenter uses to drive the country chooser screen: list display,
 * loading state, errors and navigation.
 */
package store.panda.client.presentation.screens.countrychooser

import store.panda.client.data.model.LegalDocument
import store.panda.client.data.remote.misc.CountriesData
import store.panda.client.presentation.base.MvpView

interface CountryChooserView : MvpView {

    fun showData(countriesData: CountriesData)
    fun startLoading()
    fun finishLoading()
    fun showError()
    fun openMainScreen()
    fun openLegalDocument(legalDocument: LegalDocument)
}
