// Stand-in for com.google.android.play.core.install.InstallState (Play Core, not served by any
// registry): the state of an update install, as reported to InstallStateUpdatedListener.
package com.google.android.play.core.install;

public class InstallState {

    private final int installStatus;
    private final int installErrorCode;
    private final String packageName;

    public InstallState(int installStatus, int installErrorCode, String packageName) {
        this.installStatus = installStatus;
        this.installErrorCode = installErrorCode;
        this.packageName = packageName;
    }

    public int installStatus() {
        return installStatus;
    }
}
