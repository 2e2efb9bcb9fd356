/*
 * Handles delete-icon taps: reads the row index from the view tag, enlarges the icon to 1.2 over
 * 100 ms, then continues with DeleteAnimationRunnable, passing along this listener, the view and
 * the index.
 */
package org.cocos2dx.cpp;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final BookmarkFragment fragment;

    DeleteClickListener(BookmarkFragment bookmarkFragment) {
        fragment = bookmarkFragment;
    }

    @Override
    public void onClick(View v) {
        // The index is captured at tap time, before either animation runs.
        int pos = (Integer)v.getTag();

        v.animate().scaleX(1.2f).scaleY(1.2f).setDuration(100).withEndAction(new DeleteAnimationRunnable(this, v, pos)).start();


    }
}
