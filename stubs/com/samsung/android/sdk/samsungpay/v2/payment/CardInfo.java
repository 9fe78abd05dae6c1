// Stand-in for com.samsung.android.sdk.samsungpay.v2.payment.CardInfo (Samsung Pay SDK, a vendor
// jar no registry serves): the card chosen in a payment sheet.
package com.samsung.android.sdk.samsungpay.v2.payment;

public final class CardInfo {

    private CardInfo() {
    }
}
