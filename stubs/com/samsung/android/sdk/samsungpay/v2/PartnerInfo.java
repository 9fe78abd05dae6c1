// Stand-in for com.samsung.android.sdk.samsungpay.v2.PartnerInfo (Samsung Pay SDK, a vendor jar no
// registry serves): the merchant's service id and data.
package com.samsung.android.sdk.samsungpay.v2;

import android.os.Bundle;

public final class PartnerInfo {

    private final String serviceId;
    private final Bundle data;

    public PartnerInfo(String serviceId, Bundle data) {
        this.serviceId = serviceId;
        this.data = data;
    }
}
