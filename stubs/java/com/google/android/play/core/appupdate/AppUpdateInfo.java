/*
 * Stand-in for Play's AppUpdateInfo as the stand-in answers: no update available (1), no update
 * type allowed.
 */
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    public int updateAvailability() {
        return 1;
    }

    public boolean isUpdateTypeAllowed(int type) {
        return false;
    }

    public int availableVersionCode() {
        return 0;
    }

    public Integer clientVersionStalenessDays() {
        return null;
    }
}
