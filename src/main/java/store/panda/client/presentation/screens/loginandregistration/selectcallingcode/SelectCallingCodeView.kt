/*
 * Defines what CountriesPresenter calls on its screen: showing loading, list or error states,
 * replacing or updating the sections, scrolling to the top and returning the chosen country.
 */
package store.panda.client.presentation.screens.loginandregistration.selectcallingcode

import store.panda.client.data.model.CountryCode
import store.panda.client.form.ReviewList
import store.panda.client.presentation.base.MvpView

interface SelectCallingCodeView : MvpView{

    fun scrollToTop()

    fun selectCallingCode(callingCode: CountryCode)

    fun setEmptyViewForLoadError(throwable: Throwable)

    fun showCallingCodes(callingCodeSections: List<ReviewList>)

    fun showLoading()

    fun updateCallingCodes(callingCodeList: List<ReviewList>)
}
