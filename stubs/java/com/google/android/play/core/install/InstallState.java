/*
 * Stand-in for Play's InstallState: c() the install status.
 */
package com.google.android.play.core.install;

public class InstallState {
    private final int mStatus;

    public InstallState(int status) {
        mStatus = status;
    }

    public int c() {
        return mStatus;
    }
}
