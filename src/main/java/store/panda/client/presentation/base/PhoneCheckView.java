/*
 * Screen actions a phone-check presenter drives: picking a country code, phone verification and
 * showing the phone number.
 */
package store.panda.client.presentation.base;

public interface PhoneCheckView {

    void showCountryCodeSelectScreen();

    void showSelectedCountryCode(String code);

    void showPhoneVerificationActivity(String phoneNumber);

    void setPhone(String number);
}
