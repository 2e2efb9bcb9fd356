/*
 * Stand-in for Play's InstallState.
 */
package com.google.android.play.core.install;

/**
 * Holds only the install status.
 */
public class InstallState {
    private final int mStatus;

    public InstallState(int status) {
        mStatus = status;
    }

    public int installStatus() {
        return mStatus;
    }
}
