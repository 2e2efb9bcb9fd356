/*
 * Stand-in for Play's UpdateAvailability: the values that AppUpdateInfo.updateAvailability() gives.
 */
package com.google.android.play.core.install.model;

public final class UpdateAvailability {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;
}
