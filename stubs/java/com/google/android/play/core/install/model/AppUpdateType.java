/*
 * Stand-in for Play's AppUpdateType: the update types the app asks about.
 */
package com.google.android.play.core.install.model;

public final class AppUpdateType {
    public static final int FLEXIBLE = 0;
}
