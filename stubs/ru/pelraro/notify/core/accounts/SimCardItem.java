// Stand-in for ru.pelraro.notify.core.accounts.SimCardItem (notify-core SDK, not in the tree and
// served by no registry): one SIM card's phone number and country.
package ru.pelraro.notify.core.accounts;

public final class SimCardItem {

    private final String simPhoneNumber;
    private final String simCountryIso;

    public SimCardItem(String simPhoneNumber, String simCountryIso) {
        this.simPhoneNumber = simPhoneNumber;
        this.simCountryIso = simCountryIso;
    }

    public String getSimPhoneNumber() {
        return simPhoneNumber;
    }

    public String getSimCountryIso() {
        return simCountryIso;
    }
}
