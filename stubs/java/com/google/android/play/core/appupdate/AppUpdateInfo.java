/*
 * Stand-in for Play's AppUpdateInfo as the stand-in answers: no update available, no update
 * type allowed.
 */
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    public int updateAvailability() {
        return UpdateAvailability.UPDATE_NOT_AVAILABLE;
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
