// Stand-in for Play Core AppUpdateInfo: always says no update is available.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    AppUpdateInfo() {}

    /** 1 = UPDATE_NOT_AVAILABLE. */
    public int updateAvailability() {
        return 1;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }
}
