/*
 * Stand-in for the Cocos2d-x engine's GL surface view: queueEvent runs the renderer's work in
 * order, on the main thread here, where the renderer stand-in needs no GL context.
 */
package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

public class Cocos2dxGLSurfaceView {
    public void queueEvent(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}
