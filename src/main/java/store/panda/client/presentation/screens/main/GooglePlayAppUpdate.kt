/*
 * Wraps AppUpdateInfo to decide whether a flexible update can be offered.
 */
package store.panda.client.presentation.screens.main

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class GooglePlayAppUpdate(val info: AppUpdateInfo) {
    /**
     * An update that has already downloaded counts as unavailable, so it is not offered again
     * while it waits to be installed.
     */
    private val isUpdateAvailable: Boolean
        get() = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.installStatus() != InstallStatus.DOWNLOADED

    val isFlexibleUpdateAllowed: Boolean
        get() = info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) && isUpdateAvailable


}
