/*
 * Stand-in for Play's InstallStatus: the install state the app waits for.
 */
package com.google.android.play.core.install.model;

public final class InstallStatus {
    public static final int DOWNLOADED = 11;
}
