package store.panda.client.presentation.base;

import ru.pelraro.libverify.api.VerificationApi;

import store.panda.client.verification.VerificationPresenter;

public abstract class BasePhoneCheckPresenter<T extends PhoneCheckView & MvpView> extends BasePresenter<T> {

    /**
     * These getters pass through whatever countryData returns, under their own names.
     */
    protected VerificationPresenter countryData;

    public BasePhoneCheckPresenter(VerificationPresenter countryData) {
        this.countryData = countryData;
    }

    public String getPhoneNumber() {
        return countryData.getVerificationService();
    }

    public VerificationApi.PhoneNumberCheckSession getVerificationSession() {
        return countryData.getPhoneCheckSession();
    }

    public String getCountryCode() {
        return countryData.getSuggestedPhoneNumber();
    }

    /**
     * getView() is null after detachView, so these two calls need an attached view.
     */
    public void openCountrySelect() {
        getView().showCountryCodeSelectScreen();
    }

    public void selectCountryCode(String code) {
        getView().showSelectedCountryCode(code);
    }

}
