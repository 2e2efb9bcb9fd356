/*
 * Stand-in for Play's AppUpdateManager. There is no store here to offer an update, so
 * getAppUpdateInfo() answers that none is available and no update flow starts.
 */
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public class AppUpdateManager {
    /** Nothing was downloaded, so it fails. */
    public Task<Void> completeUpdate() {
        return Task.forException(new IllegalStateException("no update downloaded"));
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Task.forResult(new AppUpdateInfo());
    }

    public void registerListener(InstallStateUpdatedListener listener) {
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        return false;
    }
}
