/*
 * Stand-in for Play's InstallStateUpdatedListener.
 */
package com.google.android.play.core.install;

public interface b_2 {
    void a(InstallState state);
}
