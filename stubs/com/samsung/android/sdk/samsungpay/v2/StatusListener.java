// Stand-in for com.samsung.android.sdk.samsungpay.v2.StatusListener (Samsung Pay SDK, a vendor jar
// no registry serves).
package com.samsung.android.sdk.samsungpay.v2;

import android.os.Bundle;

public interface StatusListener {
    void onSuccess(int status, Bundle data);

    void onFail(int errorCode, Bundle data);
}
