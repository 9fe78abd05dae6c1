/*
 * Base presenter for phone-entry screens: verification values come from the VerificationPresenter
 * given at construction, and country-code selection is routed to the attached view.
 */
package store.panda.client.presentation.base;

import ru.pelraro.libverify.api.VerificationApi;

import store.panda.client.verification.VerificationPresenter;

public abstract class BasePhoneCheckPresenter<T extends PhoneCheckView & MvpView> extends BasePresenter<T> {

    /**
     * The getters below pass through what countryData returns.
     */
    protected VerificationPresenter countryData;

    public BasePhoneCheckPresenter(VerificationPresenter countryData) {
        this.countryData = countryData;
    }

    public String getVerificationService() {
        return countryData.getVerificationService();
    }

    public VerificationApi.PhoneNumberCheckSession getVerificationSession() {
        return countryData.getPhoneCheckSession();
    }

    public String getSuggestedPhoneNumber() {
        return countryData.getSuggestedPhoneNumber();
    }

    /**
     * Both methods below need an attached view; getView() is null before attachView and after
     * detachView.
     */
    public void openCountrySelect() {
        getView().showCountryCodeSelectScreen();
    }

    public void selectCountryCode(String code) {
        getView().showSelectedCountryCode(code);
    }

}
