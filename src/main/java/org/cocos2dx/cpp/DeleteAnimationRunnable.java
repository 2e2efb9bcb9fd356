/*
 * Second step of the delete animation: scales the tapped icon back from 1.2 to normal size over
 * 100 ms, then runs RemoveBookmarkRunnable to remove the bookmark at the stored position.
 */
package org.cocos2dx.cpp;

import android.view.View;

import org.cocos2dx.cpp.utils.TWSLog;

class DeleteAnimationRunnable implements Runnable {

    final DeleteClickListener listener;
    final View view;
    final int position;

    DeleteAnimationRunnable(DeleteClickListener deleteClickListener, View v, int pos)
    {
        listener = deleteClickListener;
        view = v;
        position = pos;
    }

    @Override
    public void run() {
        TWSLog.warn("ZOOM CLICKED", "== SCALE END");
        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).withEndAction(new RemoveBookmarkRunnable(this)).start();
    }
}
