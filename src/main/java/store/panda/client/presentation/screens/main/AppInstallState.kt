/*
 * Wraps a Play Core InstallState and reports only whether the update has finished downloading.
 */
package store.panda.client.presentation.screens.main

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus

class AppInstallState(private val state: InstallState) {
    val isDownloaded: Boolean
        get() = state.installStatus() == InstallStatus.DOWNLOADED
}
